/*
 * Declares an empty package-private class with no members.
 */
package com.lordalia.xiaoy.remote.presenter;

class PresenterPlaceholder {
    //Placeholder
}
