/*
 * Supplies the ParcelableCompat creator callbacks for LazyViewPager.SavedState. createFromParcel
 * rebuilds a state from the Parcel using the given ClassLoader, and newArray allocates an empty
 * typed array of the requested size. Both delegate to public helper methods.
 */
package com.lordalia.xiaoy.remote.widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<LazyViewPager.SavedState> {
    @Override
    public LazyViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return createSavedState(in, loader);
    }

    @Override
    public LazyViewPager.SavedState[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public LazyViewPager.SavedState createSavedState(Parcel in, ClassLoader loader) {
        return new LazyViewPager.SavedState(in, loader);
    }

    public LazyViewPager.SavedState[] newSavedStateArray(int size) {
        return new LazyViewPager.SavedState[size];
    }
}
