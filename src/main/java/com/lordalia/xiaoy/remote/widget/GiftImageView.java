/*
 * An image of a gift that shakes harder with each advance call and then reports the end through
 * GiftCallback. Step sizes come from a stack. Each step except the last rebuilds a pair of
 * rotations that swing between plus and minus that many degrees around the view's center. close
 * stops the shaking and sets a flag, and the next onDraw turns it into the open animation: the
 * image switches to the opened gift and shrinks to nothing over six seconds.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.lordalia.xiaoy.remote.R;

import java.util.Stack;

public class GiftImageView extends ImageView {

    public interface GiftCallback {
        void onFinish();
    }

    private RotateAnimation rotateForward = null;
    private RotateAnimation rotateBackward = null;
    private ScaleAnimation scaleAnimation = null;
    private Stack<Integer> stepStack = new Stack<>();
    private int step = 0;
    private Paint paint = new Paint();
    private boolean opening = false;

    public GiftCallback getCallBack() {
        return callback;
    }

    /**
     * Any object is accepted but cast, so a value that is not a GiftCallback throws
     * ClassCastException; null clears the callback.
     */
    public void setCallBack(Object callback) {
        this.callback = (GiftCallback) callback;
    }

    private GiftCallback callback = null;
    private boolean callbackFired = false;

    public GiftImageView(Context context) {
        this(context , null);
    }

    public GiftImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSteps();
    }

    private void initSteps() {
        pushSteps();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void pushSteps() {
        // Pushed in reverse order, so the pops give 2, then 4, then 8.
        stepStack.push(8);
        stepStack.push(4);
        stepStack.push(2);
    }

    private void nextStep() {
        if (!stepStack.empty()) {
            step = stepStack.pop();
        } else {
            // Once the stack is empty, every further call lands on step 8 again.
            step = 8;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (opening) {
            // The flag is cleared before starting, so the redraws caused by the animation do not
            // start it again.
            opening = false;
            playOpenAnimation();
        }
    }

    public void advance() {
        nextStep();
        // Calls 1 and 2 shake by ±2 and ±4 degrees, and call 3 fires onFinish without stopping the
        // shake. Later calls do nothing because callbackFired stays true.
        if (step == 8) {
            if (callback != null && !callbackFired) {
                callback.onFinish();
                callbackFired = true;
            }
        } else {
            stopAnimations();
            if (step != 0) {
                prepareRotations();
                startRotations();
            }
        }
    }

    private void prepareRotations() {
        // Rotations are built only when null. stopAnimations nulls them first, so each advance
        // rebuilds them with the current step and the view's current size.
        if (rotateForward == null) {
            rotateForward = new RotateAnimation(step, -step, getWidth() / 2f, getHeight() / 2f);
            rotateForward.setRepeatMode(Animation.REVERSE);
            rotateForward.setRepeatCount(Animation.INFINITE);
            // REVERSE mode with infinite repeats makes each rotation swing back and forth, 90 ms
            // per pass.
            rotateForward.setDuration(90);
            rotateForward.setAnimationListener(new RotateRepeatListener(this));
        }
        if (rotateBackward == null) {
            rotateBackward = new RotateAnimation(-step, step, getWidth() / 2f, getHeight() / 2f);
            rotateBackward.setRepeatMode(Animation.REVERSE);
            rotateBackward.setRepeatCount(Animation.INFINITE);
            rotateBackward.setDuration(90);
            rotateBackward.setAnimationListener(new RotateReverseListener(this));
        }
    }

    /**
     * Stops the shaking and opens the gift: the open animation starts with the next draw.
     */
    public void close() {
        stopAnimations();
        opening = true;
        invalidate();
    }

    public void playOpenAnimation() {
        stopAnimations();
        setImageResource(R.mipmap.gift_open);
        // Scales from full size to zero on both axes about the view's own center.
        scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(6000);
        startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new GiftAnimationListener(this));
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
    }

    private void stopAnimations() {
        onAnimationEnd();
        clearAnimation();
        rotateForward = null;
        rotateBackward = null;
    }

    private void startRotations() {
        if (rotateForward != null && rotateBackward != null) {
            startAnimation(rotateForward);
            startAnimation(rotateBackward);
        }
    }


}
