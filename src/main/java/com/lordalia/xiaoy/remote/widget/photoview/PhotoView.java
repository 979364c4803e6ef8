/*
 * Behaves as a plain ImageView until enableZoom is called. After that, onTouchEvent feeds a
 * ScaleGestureDetector and, when no pinch is under way, a GestureDetector. Both zoom through
 * zoomTo and move through panBy, which scale and translate the whole view around its center and
 * share the scale field. getInfo, animateIn and animateOut use the same view properties, with the
 * pivot at the top-left, to morph between a thumbnail's screen rectangle and this view.
 */
package com.lordalia.xiaoy.remote.widget.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that can be zoomed (pinch, double tap) and dragged once enableZoom() is called,
 * and that can animate between a thumbnail's bounds and its own.
 */
public class PhotoView extends ImageView {

    /**
     * zoomTo clamps the scale to 1..4; a double tap toggles between 1 and 2.5.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;
    private static final int ANIMATION_DURATION = 300;

    private boolean zoomEnabled;
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enableZoom() {
        // Repeated calls keep the existing detectors.
        if (zoomEnabled) return;
        zoomEnabled = true;
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps and long presses are sent to the normal click listeners, since onTouchEvent
                // no longer passes events to ImageView once zoom is on.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom goes back to 1, otherwise to 2.5.
                zoomTo(scale > 1f ? 1f : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) return false;
                // The view is scaled, so a finger move of d screen pixels arrives as d / scale in
                // its coordinates; multiplying by scale makes the picture follow the finger.
                // distanceX is the old position minus the new one, hence the minus.
                panBy(-distanceX * scale, -distanceY * scale);
                return true;
            }
        });
    }

    private void zoomTo(float newScale) {
        // A pinch that would reach 5 stops at 4; anything below 1 stays at 1.
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        setScaleX(scale);
        setScaleY(scale);
        // A zero pan clamps the current translation to the new, possibly smaller, limit, so
        // zooming out leaves no blank margin.
        panBy(0, 0);
    }

    /**
     * Moves the zoomed picture, keeping its edges outside the view's bounds.
     */
    private void panBy(float dx, float dy) {
        // With the pivot at the center, a 1000-wide view at scale 2 overhangs 1000 * 1 / 2 = 500
        // on each side, so the translation stays within ±500; at scale 1 the limit is 0.
        float maxX = getWidth() * (scale - 1f) / 2f;
        float maxY = getHeight() * (scale - 1f) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        // Taps and drags are ignored during a pinch, so a two-finger gesture does not also pan.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Decided at each touch-down: when zoomed, the parent may not take over the gesture;
            // at scale 1 a parent such as a pager can still claim sideways drags.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        // Always true, so this view keeps receiving the rest of each gesture.
        return true;
    }

    /**
     * This view's bounds on the screen, for a zoom view to animate from.
     */
    public PhotoViewCallback getInfo() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new PhotoViewCallback(new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight()));
    }

    /**
     * Grows from the bounds in info to this view's own.
     */
    public void animateIn(final PhotoViewCallback info) {
        // Before layout the size is 0; it retries once after the next queued message and gives up
        // if the size is still 0.
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0 && getHeight() > 0) animateIn(info);
                }
            });
            return;
        }
        // The animation ends untransformed, so the zoom state starts again at 1.
        scale = 1f;
        applyBounds(info);
        animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f)
                .setDuration(ANIMATION_DURATION).start();
    }

    /**
     * Shrinks back to the bounds in info, then runs onEnd and restores the view.
     */
    public void animateOut(PhotoViewCallback info, final Runnable onEnd) {
        // With no target, or before layout, nothing animates and onEnd runs at once.
        if (info == null || getWidth() == 0 || getHeight() == 0) {
            if (onEnd != null) onEnd.run();
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Recovers the untransformed left edge: the on-screen left minus the translation and the
        // shift a center pivot causes at this scale. At scale 2 with pivot 500, a layout left of 0
        // shows at -500, and subtracting 500 * (1 - 2) gives back 0.
        float targetX = info.rect.left - (location[0] - getTranslationX() - getPivotX() * (1f - getScaleX()));
        float targetY = info.rect.top - (location[1] - getTranslationY() - getPivotY() * (1f - getScaleY()));
        // With pivot 0 the view scales from its top-left corner, so translation alone decides
        // where that corner lands.
        setPivotX(0);
        setPivotY(0);
        // Scales to the thumbnail's size, e.g. a 200-wide thumbnail and a 1000-wide view give 0.2.
        animate().translationX(targetX).translationY(targetY)
                .scaleX(info.rect.width() / getWidth()).scaleY(info.rect.height() / getHeight())
                .setDuration(ANIMATION_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // All transforms are reset before onEnd runs.
                        scale = 1f;
                        setTranslationX(0);
                        setTranslationY(0);
                        setScaleX(1f);
                        setScaleY(1f);
                        if (onEnd != null) onEnd.run();
                    }
                }).start();
    }

    private void applyBounds(PhotoViewCallback info) {
        if (info == null) return;
        int[] location = new int[2];
        getLocationOnScreen(location);
        setPivotX(0);
        setPivotY(0);
        // Puts the top-left corner on the thumbnail's corner and shrinks to its size, so animateIn
        // grows from there.
        setTranslationX(info.rect.left - (location[0] - getTranslationX()));
        setTranslationY(info.rect.top - (location[1] - getTranslationY()));
        setScaleX(info.rect.width() / getWidth());
        setScaleY(info.rect.height() / getHeight());
    }
}
