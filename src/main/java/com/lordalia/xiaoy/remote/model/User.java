/*
 * Serializable base type with no fields of its own. MtUser extends it and so inherits
 * serializability.
 */
package com.lordalia.xiaoy.remote.model;

import java.io.Serializable;

public class User implements Serializable {
}
