/*
 * Declares an empty package-private class that holds no fields or methods.
 */
package com.lordalia.xiaoy.remote.core.component;

class Holder {

}
