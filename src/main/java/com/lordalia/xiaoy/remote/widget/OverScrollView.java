package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;
import android.widget.ScrollView;

/**
 * A ScrollView that may be pulled past its top: at rest its top sits at the header's top padding
 * (OverScrollResetRunnable), and a fling runs on its own scroller (OverScrollFlingRunnable).
 */
public class OverScrollView extends ScrollView {
    View header;
    final OverScroller scroller;

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }
}
