/*
 * A package-private class declared with no members and no behavior.
 */
package com.lordalia.xiaoy.remote.presenter;

class PresenterPlaceholder22 {
}
