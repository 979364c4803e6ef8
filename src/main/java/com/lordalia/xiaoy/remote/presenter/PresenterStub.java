package com.lordalia.xiaoy.remote.presenter;

/**
 * An empty package-private class with no members or behaviour.
 */
class PresenterStub {
    //Empty Stub
}
