/*
 * Empty Serializable type with no fields or methods, so its instances carry no data.
 */
package com.lordalia.xiaoy.remote.domain.entity.friend;

import java.io.Serializable;

public class ProcessPhoneUserFriend implements Serializable{
}
