/*
 * Stores the current page index in a SavedState wrapped around ViewPager's own state. On restore
 * it returns to that page without animation, but only when an adapter is already set and has more
 * pages than the saved index.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that keeps its page across a state restore. Its page listener type is
 * LazyViewPager.PageChangeListener.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wrapping the super state keeps ViewPager's own restore working alongside the extra
        // index.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.position = getCurrentItem();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any other parcelable goes to ViewPager unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Example: with 3 pages a saved position of 5 is ignored, and the page is left as the
        // super restore set it.
        if (getAdapter() != null && saved.position < getAdapter().getCount()) {
            setCurrentItem(saved.position, false);
        }
    }

    /**
     * The three page callbacks of a ViewPager.
     */
    public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    }

    /**
     * A page object with its position, ordered by PositionComparator.
     */
    static class ItemInfo {
        Object object;
        int position;
    }

    public static class SavedState extends AbsSavedState {
        int position;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields are read in the order writeToParcel wrote them: the super state first, then the
         * position int.
         */
        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }

        /**
         * The framework uses this to rebuild a SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
    }
}
