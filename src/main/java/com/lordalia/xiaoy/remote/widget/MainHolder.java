package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's news holder. It sits below the banner; an upward drag opens it over the whole
 * page (an enter animation, reported to the enter listeners), and createExitAnimation moves it
 * back down.
 */
public class MainHolder extends FrameLayout {

    private static final int DURATION = 300;

    public boolean animating;
    public boolean ended;
    public List<Animation.AnimationListener> listeners;
    private boolean opened;
    private final int touchSlop;
    private float downY;
    private float downX;
    /** How far open() moved the holder up: its top below the banner. */
    private int distance;

    public MainHolder(Context context) {
        this(context, null);
    }

    public MainHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isOpened() {
        return opened;
    }

    public void addEnterListener(Animation.AnimationListener listener) {
        if (listeners == null) listeners = new ArrayList<>();
        listeners.add(listener);
    }

    public void removeEnterListener(Animation.AnimationListener listener) {
        if (listeners != null) listeners.remove(listener);
    }

    /**
     * Moves the holder up over the page, from the page's top to its bottom; the enter listeners
     * hear the animation.
     */
    private void open() {
        distance = getTop();
        opened = true;
        animating = true;
        ended = false;
        setTopMargin(-distance);
        Animation animation = new TranslateAnimation(0, 0, distance, 0);
        animation.setDuration(DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new AnimationListenerDispatcher(this));
        startAnimation(animation);
    }

    /**
     * Puts the holder back in its place below the banner and returns the animation that shows the
     * move; the caller starts it.
     */
    public Animation createExitAnimation() {
        opened = false;
        animating = true;
        setTopMargin(0);
        Animation animation = new TranslateAnimation(0, 0, -distance, 0);
        animation.setDuration(DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /** A top margin of minus its top below the banner stretches the holder over the whole page. */
    private void setTopMargin(int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.topMargin = margin;
        setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Animation running = getAnimation();
        if (opened || getTop() <= 0 || (running != null && !running.hasEnded())) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (-dy > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    open();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
