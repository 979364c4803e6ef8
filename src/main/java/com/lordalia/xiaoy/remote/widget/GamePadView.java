/*
 * Turns touches on the pad into Point messages and sends them to a Handler whose callback handles
 * them. Each Point carries the view size, an anchor position, a lagging touch position, the send
 * time, the gesture's down time and a start position. A first finger going down sends type 1 and
 * starts a TouchRepeater thread, which sends type 4 every 10 ms until the finger lifts; then type
 * 3 is sent and the thread is stopped. A second pointer sends its own down and up messages through
 * sendPointPair. Strokes that start in the right half are traced into a Path and can trigger a
 * vibration on release. Animators run while attached; detaching stops them, stops the repeater and
 * recycles the bitmaps.
 */
package com.lordalia.xiaoy.remote.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lordalia.xiaoy.remote.model.Hint;
import com.lordalia.xiaoy.remote.model.Point;
import com.lordalia.xiaoy.remote.utils.VibrationHelper;

import java.util.ArrayList;
import java.util.List;

public class GamePadView extends View {
    private Paint paint = new Paint();
    private Paint glowPaint;
    private Paint outlinePaint;
    private Paint fillPaint;
    private Paint clearPaint;

    private Bitmap bgBitmap;

    private float lastX;
    private float lastY;

    /**
     * The anchor follows the finger but is pulled in so that half of boundsOptions' width and
     * height stays inside the view.
     */
    private float anchorX = 0;
    private float anchorY = 0;

    /**
     * -1 means no first finger is down. It is set on ACTION_DOWN and cleared on ACTION_UP.
     */
    private float startX = -1;
    private float startY = -1;

    /**
     * -1 means no second pointer is down. It is set when the pointer at index 1 goes down and
     * cleared when it lifts.
     */
    private float secondX = -1;
    private float secondY = -1;

    /**
     * These are volatile because the repeater thread reads them through sendPoint while touch
     * handling updates them in clampTouch.
     */
    volatile private float touchX = -1;
    volatile private float touchY = -1;

    private float prevPointerX;
    private float prevPointerY;

    private long downTime = -1;

    private int pointerCount = -1;

    /**
     * This is cleared on the first ACTION_UP, so the listener fires at most once per view.
     */
    private boolean firstTouch = true;
    private FirstTouchListener firstTouchListener;

    private Bitmap leftBitmap = null;
    private Bitmap rightBitmap = null;

    private AnimatorSet animatorSet = new AnimatorSet();
    private List<Animator> animators = new ArrayList<>();
    private boolean animating = false;

    private int maxRadius = 50;
    private int minRadius = 0;

    private float offsetX = 0;

    private float downX = 0;
    private float downY = 0;

    private float pointerDownX;
    private float pointerDownY;

    private boolean pressed = false;

    /**
     * A Handler built with only a Callback uses the constructing thread's looper, so messages sent
     * from the repeater thread are handled on that thread, not on the sender's.
     */
    private Handler handler = new Handler(new GamePadHandlerCallback(this));
    private boolean initialized = false;
    private Path path = new Path();
    private Hint hint = null;
    private TouchRepeater repeatTask;
    private BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
    TouchMotionConvertListener convertListener;
    private float density;

    public GamePadView(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads the density, sets the alpha to half and builds the paints.
     */
    public GamePadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        density = this.getResources().getDisplayMetrics().density;
        setAlpha(0.5f);
        initPaints();
    }

    public void setFirstTouchListener(FirstTouchListener listener) {
        firstTouchListener = listener;
    }

    private void initPaints() {
        initialized = true;
        glowPaint = new Paint();
        outlinePaint = new Paint();
        glowPaint.setColor(Color.argb(255, 7, 119, 199));
        glowPaint.setMaskFilter(new BlurMaskFilter(50f, BlurMaskFilter.Blur.OUTER));
        fillPaint = new Paint();
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * The animating flag keeps repeated attaches from starting the set more than once, and
     * stopAnimators likewise acts only while it runs.
     */
    public void startAnimators() {
        if (!animating) {
            this.animatorSet.start();
            animating = true;
        }
    }

    public void stopAnimators() {
        if (animating) {
            animatorSet.end();
            animatorSet.cancel();
            animating = false;
        }
    }

    public void setTouchMotionConvertListener(TouchMotionConvertListener listener) {
        convertListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pointerCount = event.getPointerCount();
        // This is the index of the last pointer; with two fingers down it is 1, the second finger.
        int mainPointerIndex = pointerCount - 1;
        float currentX = event.getX();
        float currentY = event.getY();
        // position of the additional pointer, kept for the next path segment
        float pointerX = 0;
        float pointerY = 0;
        // getAction is not masked, so the POINTER_2 cases match only actions for the pointer at
        // index 1. Other pointers' actions match no case and only update the stored positions at
        // the end.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startX = event.getX();
                startY = event.getY();
                downTime = event.getDownTime();
                touchX = event.getX();
                touchY = event.getY();
                anchorX = event.getX();
                anchorY = event.getY();
                clampAnchor(event);
                // 1: pointer down
                sendPoint(1, startX, startY);
                // Only one repeater thread runs at a time. It is stopped and dropped on ACTION_UP,
                // ACTION_CANCEL or detach.
                if (repeatTask == null) {
                    repeatTask = new TouchRepeater();
                    new Thread(repeatTask).start();
                }
                // Only a stroke that starts right of the middle begins a path. getWidth() / 2 uses
                // integer division, so a width of 1080 gives 540.
                if (startX != -1 && startX > getWidth() / 2) {
                    path.moveTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (firstTouch) {
                    if (firstTouchListener != null) {
                        firstTouchListener.onFirstTouch();
                    }
                    firstTouch = false;
                }
                if (startX != -1 && startX > getWidth() / 2) {
                    path.reset();
                }
                if (secondX != -1 && secondX > getWidth() / 2) {
                    path.reset();
                    if (event.getX() > getWidth() / 2) {
                        vibrate();
                    }
                }
                // 3: pointer up
                sendPoint(3, startX, startY);
                // The start position is cleared only after sending, so the up Point still carries
                // it; -1 then marks no finger down.
                startX = -1;
                startY = -1;
                // On release the anchor is the raw lift position, with no edge clamp.
                anchorX = event.getX();
                anchorY = event.getY();
                if (repeatTask != null) {
                    repeatTask.stop();
                    repeatTask = null;
                }
                // This checks where the lagging touch position ended. Together with the
                // second-pointer check above, one release can vibrate twice.
                if (touchX > getWidth() / 2) {
                    vibrate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture stops the repeater but sends no up Point and leaves startX
                // set.
                if (repeatTask != null) {
                    repeatTask.stop();
                    repeatTask = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                anchorX = event.getX();
                anchorY = event.getY();
                // A move sends nothing itself; the repeater thread picks up the updated touch and
                // anchor values on its next tick.
                clampTouch(event);
                clampAnchor(event);
                if (startX != -1 && startX > getWidth() / 2) {
                    // The previous event's position serves as the control point, so the curve runs
                    // smoothly from there to the current position.
                    path.quadTo(lastX, lastY, currentX, currentY);
                }
                if (event.getPointerCount() > 1 && secondX != -1 && secondX > getWidth() / 2) {
                    // If the lookup throws, the previous pointer position is kept, so the segment
                    // adds no stray line.
                    try {
                        pointerX = event.getX(mainPointerIndex);
                        pointerY = event.getY(mainPointerIndex);
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                        pointerX = prevPointerX;
                        pointerY = prevPointerY;
                    }
                    path.quadTo(prevPointerX, prevPointerY, pointerX, pointerY);
                }
                break;
            case MotionEvent.ACTION_POINTER_2_DOWN:
                try {
                    if (event.getPointerCount() > 1) {
                        secondX = event.getX(mainPointerIndex);
                        secondY = event.getY(mainPointerIndex);
                    }
                    pointerX = event.getX(mainPointerIndex);
                    pointerY = event.getY(mainPointerIndex);
                    pointerDownX = event.getX(mainPointerIndex);
                    pointerDownY = event.getY(mainPointerIndex);
                    // This Point holds only the second finger's position, in the key, touch and
                    // start slots; the first finger's data is not in it.
                    sendPointPair(1, event.getX(mainPointerIndex), event.getY(mainPointerIndex), secondX, secondY);
                    if (secondX != -1 && secondX > getWidth() / 2) {
                        path.moveTo(event.getX(mainPointerIndex), event.getY(mainPointerIndex));
                    }
                } catch (IllegalArgumentException ex) {
                    // the pointer index may be invalid; keep what was read so far
                }
                break;
            case MotionEvent.ACTION_POINTER_2_UP:
                try {
                    if (secondX != -1 && secondX > getWidth() / 2) {
                        path.reset();
                    }
                    try {
                        sendPointPair(3, event.getX(mainPointerIndex), event.getY(mainPointerIndex), secondX, secondY);
                    } catch (IllegalArgumentException ex) {
                        // the pointer index may be invalid; the up event is skipped
                    }
                    // Only secondX is reset; secondY keeps its old value until the next
                    // second-pointer down.
                    secondX = -1;
                    // Vibrates when the second finger first touched right of the middle.
                    if (pointerDownX > getWidth() / 2) {
                        vibrate();
                    }
                } catch (IllegalArgumentException ex) {
                    // ignored
                }
        }
        // Stored for the next event: lastX and lastY become the next path control point, and
        // prevPointerX and prevPointerY do the same for the second pointer.
        lastX = event.getX();
        lastY = event.getY();
        prevPointerX = pointerX;
        prevPointerY = pointerY;
        return true;
    }


    private void clampAnchor(MotionEvent event) {
        clampX(event);
        clampY(event);
    }

    private void clampTouch(MotionEvent event) {
        // touchX lags the finger. It moves only when the finger is more than 150 px away on that
        // axis, and then by 30 px toward it per move event. For example, touchX 100 with the
        // finger at 300 becomes 130, while a finger at 240 leaves it at 100.
        if (touchX > event.getX()) {
            if (touchX - event.getX() > 150) {
                touchX = touchX - 30;
            }
        } else {
            if (event.getX() - touchX > 150) {
                touchX = touchX + 30;
            }
        }
        if (touchY > event.getY()) {
            if (touchY - event.getY() > 150) {
                touchY = touchY - 30;
            }
        } else {
            if (event.getY() - touchY > 150) {
                touchY = touchY + 30;
            }
        }
    }

    private void clampX(MotionEvent event) {
        // The half the finger is in decides which edge is checked. With width 1080, outWidth 200
        // and the finger at 1000, 1000 + 100 > 1080, so anchorX becomes 980. A finger at 50 gives
        // 50 - 100 < 0, so anchorX becomes 100.
        if (event.getX() > getWidth() / 2) {
            if (event.getX() + boundsOptions.outWidth / 2 > getWidth()) {
                anchorX = getWidth() - boundsOptions.outWidth / 2;
            }
        } else {
            if (event.getX() - boundsOptions.outWidth / 2 < 0) {
                anchorX = 0 + boundsOptions.outWidth / 2;
            }
        }
    }

    private void clampY(MotionEvent event) {
        if (event.getY() > getHeight() / 2) {
            if (event.getY() + boundsOptions.outHeight / 2 > getHeight()) {
                anchorY = getHeight() - boundsOptions.outHeight / 2;
            }
        } else {
            if (event.getY() - boundsOptions.outHeight / 2 < 0) {
                anchorY = 0 + boundsOptions.outHeight / 2;
            }
        }
    }

    private void sendPoint(int type, float pointDownX, float pointDownY) {
        Message message = Message.obtain();
        // A new Point is built from the shared fields on each call, so each message holds the
        // values read at the time it is sent.
        message.obj = new Point(type,
                getWidth(),
                getHeight(),
                anchorX,
                anchorY,
                System.currentTimeMillis(),
                touchX,
                touchY,
                downTime, pointDownX, pointDownY);
        handler.sendMessage(message);
    }

    private void sendPointPair(int type, float keyX, float keyY, float downX, float downY) {
        Message message = Message.obtain();
        // Unlike sendPoint, the key position comes from the arguments, and the touch slot carries
        // pointerDownX and pointerDownY.
        message.obj = new Point(type,
                getWidth(),
                getHeight(),
                keyX,
                keyY,
                System.currentTimeMillis(),
                pointerDownX,
                pointerDownY,
                downTime,
                downX,
                downY);
        handler.sendMessage(message);
    }

    private void vibrate() {
        VibrationHelper
                .vibrate2(this.getContext(), new long[]{100, 60, 0, 0});
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimators();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimators();
        if (repeatTask != null) {
            repeatTask.stop();
            repeatTask = null;
        }
        recycleBitmaps();
    }

    /**
     * Only non-null bitmaps are recycled, and the fields keep their references afterwards.
     */
    private void recycleBitmaps() {
        if (leftBitmap != null) {
            leftBitmap.recycle();
        }
        if (bgBitmap != null) {
            bgBitmap.recycle();
        }
        if (rightBitmap != null) {
            rightBitmap.recycle();
        }
    }


    public interface FirstTouchListener {
        void onFirstTouch();
    }

    class TouchRepeater implements Runnable {
        /**
         * This is volatile so that a stop() call from the touch-handling thread is seen by the
         * loop on the repeater thread.
         */
        private volatile boolean running = true;

        public void stop() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                // 4: pointer move, repeated while the finger is down
                sendPoint(4, startX, startY);
                try {
                    // This gives about 100 messages a second while held. An interrupt is only
                    // logged and the loop continues, so only stop() ends it.
                    Thread.sleep(10);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    public interface TouchMotionConvertListener {

        void onConvert(Point point);
    }
}
