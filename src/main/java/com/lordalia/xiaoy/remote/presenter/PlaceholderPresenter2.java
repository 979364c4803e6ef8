/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lordalia.xiaoy.remote.presenter;

class PlaceholderPresenter2 {}
