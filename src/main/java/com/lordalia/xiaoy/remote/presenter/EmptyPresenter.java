/*
 * Declares a package-private class with no fields or methods.
 */
package com.lordalia.xiaoy.remote.presenter;

class EmptyPresenter {
}
