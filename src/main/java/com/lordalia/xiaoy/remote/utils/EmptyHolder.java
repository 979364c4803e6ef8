/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.lordalia.xiaoy.remote.utils;

class EmptyHolder {
}
