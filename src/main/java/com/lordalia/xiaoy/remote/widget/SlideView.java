/*
 * Hosts a full-size game view together with a messages drawer that slides in from the right edge,
 * a voice recording panel, a back button and a hint toggle, and sizes and places each child by its
 * id. dispatchTouchEvent routes touches: when the drawer is closed, a strip handleWidth wide at
 * the right edge goes to a ViewDragHelper, whose callback opens or closes the drawer on release;
 * when it is open, touches left of it are swallowed and a release there closes it. A press on the
 * voice thumb is taken by onInterceptTouchEvent and handled in onTouchEvent, which shows the panel
 * on press, hides it on release and cancels the recording on a cancel event or a rightward swipe.
 * Listeners hear each drawer and voice panel change, and computeScroll drives every slide started
 * with smoothSlideViewTo.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lordalia.xiaoy.remote.AppResources;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.umeng.analytics.MobclickAgent;

public class SlideView extends FrameLayout {
    private static final String TAG=SlideView.class.getName();
    private int screenWidth = -1;
    private int screenHeight = -1;
    private boolean drawerOpen = false;
    private boolean voicePanelShown = false;
    private float lastTouchX = 0;
    private float lastTouchY = 0;
    private float offsetX;
    private float drawerWidth;
    private float handleWidth;
    /**
     * Field initializers run after the superclass constructor, so resources are available here and
     * density is set before the constructor body calls dpToPx.
     */
    private float density = getResources().getDisplayMetrics().density;
    private DragCallback dragCallback = new DragCallback();
    /**
     * dragCallback is declared above, so it already exists when the helper is created with it.
     */
    private final ViewDragHelper dragHelper = ViewDragHelper.create(this, 1.f, dragCallback);
    private Side edge = Side.LEFT;
    private int childCount;
    private VelocityTracker velocityTracker;
    private float touchDownX;
    /**
     * touchDownX is the press point; startX is the x of the first move that meets the cancel
     * condition, with 0 meaning not yet set; moveDistance is how far the finger has gone since
     * startX.
     */
    private int moveDistance;
    private float startX;

    private DrawerListener drawerListener;
    private VoicePanelListener voicePanelListener;

    public void setDrawerListener(DrawerListener listener) {
        drawerListener = listener;
    }

    public void setVoicePanelListener(VoicePanelListener listener) {
        voicePanelListener = listener;
    }


    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, AppResources.SlideStyleable.SlideView, defStyle, 0);
        // Indexes 2, 3 and 4 of the styleable give drawer width, edge and handle width; e.g. at
        // density 2.0 the defaults are 760 px and 100 px.
        drawerWidth = styledAttrs.getDimension(2, dpToPx(380));
        // The layout sets this attribute to 0, 90, 180 or 270. Without it, or with another value,
        // edge stays LEFT, the same as the default of 90.
        if (styledAttrs.hasValue(3)) {
            // Unlisted values leave edge at LEFT.
            switch (styledAttrs.getInt(3, 90)) {
                case 0:
                    edge = Side.BOTTOM;
                    break;
                case 90:
                    edge = Side.LEFT;
                    break;
                case 180:
                    edge = Side.TOP;
                    break;
                case 270:
                    edge = Side.RIGHT;
                    break;
            }
        }
        handleWidth = styledAttrs.getDimension(4, dpToPx(50));
        styledAttrs.recycle();
        // Must run after edge is read, since it picks the tracked edge from it.
        setupEdgeTracking();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Take over touches that start on the voice thumb
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The thumb's hit rect is relative to the panel, so the panel's top is added to
            // express it in this view's coordinates; only the vertical offset is added.
            View panel = findViewById(R.id.rl_voice_panel);
            View view = findViewById(R.id.iv_voice_thumb);
            Rect outRect = new Rect();
            view.getHitRect(outRect);
            outRect.top += panel.getTop();
            outRect.bottom += panel.getTop();
            if (outRect.contains((int) ev.getX(), (int) ev.getY())) {
                // Intercepting sends the press and the rest of the gesture to onTouchEvent instead
                // of the thumb.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                moveDistance=0;
                startX=0;
                // A tracker is obtained only when the panel is hidden and none exists; ACTION_MOVE
                // obtains one later if this was skipped.
                if (!voicePanelShown&&velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                // Showing the panel also tells the listener that recording started.
                showVoicePanel();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release sends the clip; a gesture the system cancels drops it.
                if (voicePanelShown && event.getAction() == MotionEvent.ACTION_CANCEL) {
                    cancelRecord();
                } else if (voicePanelShown) {
                    hideVoicePanel();
                }
                // UP and CANCEL recycle the tracker and set it to null, so the next gesture starts
                // with fresh samples.
                velocityTracker.recycle();
                velocityTracker = null;
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if(velocityTracker==null){
                    velocityTracker=VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                // Units of 10 give velocity in pixels per 10 ms, so the threshold of 10 means 1000
                // px per second.
                velocityTracker.computeCurrentVelocity(10);
                // A fast horizontal swipe or a long drag to the right cancels the recording
                if (voicePanelShown && (Math.abs(velocityTracker.getXVelocity()) > Math.abs(velocityTracker.getYVelocity()) * 1.5f && velocityTracker.getXVelocity() >= 10 || event.getX() - touchDownX >= getMeasuredWidth() / 5)) {
                    if(startX==0){
                        startX=event.getX();
                    }
                    moveDistance=(int)Math.abs(event.getX()-startX);
                    // Canceling needs a further eighth of the width past startX, e.g. from startX
                    // 484 the finger must reach 724 on a 1920 px view.
                    if (moveDistance>=getMeasuredWidth()/8&&voicePanelShown) {
                        cancelRecord();
                    }
                }
                break;
        }
        // The whole gesture is consumed so this view keeps getting its moves and release.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // lastTouchX is read again by DragCallback.onViewReleased to judge where the drag ended.
        lastTouchX = ev.getX();
        lastTouchY = ev.getY();
        // The size is captured once, from the first touch after layout.
        if (screenWidth == -1 || screenHeight == -1) {
            screenWidth = getWidth();
            screenHeight = getHeight();
        }
        boolean result = true;
        if (drawerOpen) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    // With the drawer open, a release anywhere left of the drawer's body closes
                    // it; e.g. width 1920 and drawerWidth 760 closes on x < 1160.
                    if (ev.getX() < getWidth() - this.drawerWidth) {
                        closeDrawer();
                    }
                    break;
            }
            if (ev.getX() <= getMeasuredWidth() - this.drawerWidth) {
                // Touches on or left of that line are consumed here and never reach the children,
                // including the game view below.
                result = true;
            } else {
                result = super.dispatchTouchEvent(ev);
            }
        } else {
            // With the drawer closed, the right strip, e.g. x > 1820 for a 100 px handle, feeds
            // only the drag helper and still reports the event as handled.
            if (lastTouchX > getWidth() - this.handleWidth) {
                if (dragHelper != null) {
                    dragHelper.processTouchEvent(ev);
                }
            } else {
                result = super.dispatchTouchEvent(ev);
            }
        }
        return result;
    }

    private void setupEdgeTracking() {
        // Only LEFT and RIGHT enable edge tracking; TOP and BOTTOM leave the helper with no
        // tracked edge.
        switch (edge) {
            case LEFT:
            case RIGHT:
                dragHelper.setEdgeTrackingEnabled(edge == Side.LEFT ? ViewDragHelper.EDGE_LEFT : ViewDragHelper.EDGE_RIGHT);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures every child first; the loop then re-measures the children it
        // knows by id and leaves the rest as measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        View child;
        int id;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            id = child.getId();
            if (id == R.id.rl_voice_panel) {
                measureVoicePanel(getChildAt(i));
            } else if (id == R.id.rl_messages) {
                measureMessages(getChildAt(i));
            } else if (id == R.id.v_operating_game) {
                measureGame(getChildAt(i));
            } else if (id == R.id.ib_back) {
                measureBack(getChildAt(i));
            } else if (id == R.id.btn_operation_hint_toggle) {
                measureHintToggle(getChildAt(i));
            }
        }
    }

    private void measureVoicePanel(View child) {
        if (child.getVisibility() == View.VISIBLE) {
            // AT_MOST lets the panel size itself from its layout params, up to this view's full
            // size.
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
        }
    }

    private void measureBack(View child) {
        if (child.getVisibility() == View.VISIBLE) {
            // Sizes are fractions of this view, e.g. 1920 x 1080 gives a 101 x 72 px back button.
            int childWidth = getMeasuredWidth() / 19;
            int childHeight = getMeasuredHeight() / 15;
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    private void measureHintToggle(View child) {
        if (child.getVisibility() == View.VISIBLE) {
            int childWidth = getMeasuredWidth() / 9;
            int childHeight = getMeasuredHeight() / 15;
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        // Padding and text size are set even when the toggle is not visible; text size is a
        // twenty-seventh of the height, e.g. 40 px at 1080.
        if (child instanceof Button) {
            child.setPadding(0, 0, 0, 0);
            ((Button) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, getMeasuredHeight() / 27);
        }
    }

    private void measureMessages(View child) {
        // The drawer is as wide as its body plus the handle and is measured whatever its
        // visibility.
        int childWidth = (int) (this.drawerWidth + this.handleWidth);
        int childHeight = getMeasuredHeight();
        child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
    }

    private void measureGame(View child) {
        int childWidth = getMeasuredWidth();
        int childHeight = getMeasuredHeight();
        child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The superclass places every child first; the code below moves the drawer and three other
        // children to their own positions.
        super.onLayout(changed, left, top, right, bottom);
        childCount = this.getChildCount();
        View currentChild;
        switch (edge) {
            case RIGHT:
                for (int i = 0; i < childCount; i++) {
                    currentChild = getChildAt(i);
                    // The voice panel is skipped here because the second loop places it for every
                    // edge.
                    if (currentChild.getId() == R.id.rl_voice_panel) {

                    } else if (currentChild.getId() == R.id.rl_messages) {
                        // Open, the drawer spans from width - handle - drawerWidth to the right
                        // edge; closed, only its handle strip is on screen and the rest extends
                        // past the right edge.
                        if (drawerOpen)
                            currentChild.layout((int) (getMeasuredWidth() - (this.handleWidth + this.drawerWidth)), 0, getMeasuredWidth(), currentChild.getHeight());
                        else {
                            currentChild.layout((int) (getMeasuredWidth() - this.handleWidth), 0, (int) (getMeasuredWidth() + this.drawerWidth), currentChild.getHeight());
                            Logger.log("getWihe", currentChild.getHeight() + "");
                        }
                        offsetX = -(int) (this.drawerWidth + this.handleWidth);
                    }
                }
                break;
        }

        for (int i = 0; i < childCount; i++) {
            currentChild = getChildAt(i);
            if (currentChild.getId() == R.id.rl_voice_panel) {
                layoutVoicePanel(currentChild);
            } else if (currentChild.getId() == R.id.ib_back) {
                layoutBack(currentChild);
            } else if (currentChild.getId() == R.id.btn_operation_hint_toggle) {
                layoutHintToggle(currentChild);
            }
        }
    }

    private void layoutVoicePanel(View child) {
        // The panel is centered vertically, and horizontally only while shown; hidden, it sits at
        // the left edge.
        int childTop = (getMeasuredHeight() - child.getMeasuredHeight()) / 2;
        int childLeft;
        if (voicePanelShown) {
            childLeft = (getMeasuredWidth() - child.getMeasuredWidth()) / 2;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        } else {
            childLeft = 0;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    private void layoutBack(View child) {
        // Back sits a fiftieth of the width in and a twentieth of the height down, e.g. at 38, 54
        // on 1920 x 1080.
        int childLeft = getMeasuredWidth() / 50;
        int childTop = getMeasuredHeight() / 20;
        child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
    }

    private void layoutHintToggle(View child) {
        int childLeft = (getMeasuredWidth() - child.getMeasuredWidth()) / 2;
        int childTop = getMeasuredHeight() / 20;
        child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
    }

    public void showVoicePanel() {
        View panel = findViewById(R.id.rl_voice_panel);
        // The panel widens to 100 dp; the slide target uses that width because the panel is not
        // re-measured yet, so it ends centered once the new size applies.
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        params.width = dpToPx(100);
        panel.requestLayout();
        DebugLog.error("showVoicePanel-->" + panel.getWidth());
        panel.setLayoutParams(params);
        panel.findViewById(R.id.iv_voice_recorder).setVisibility(View.VISIBLE);
        panel.findViewById(R.id.iv_voice_thumb).setVisibility(View.INVISIBLE);
        panel.findViewById(R.id.tv_recordvoice).setVisibility(View.VISIBLE);
        // The recorder image must hold an AnimationDrawable, or this cast fails.
        AnimationDrawable rocketAnimation = (AnimationDrawable) ((ImageView) panel.findViewById(R.id.iv_voice_recorder)).getDrawable();
        rocketAnimation.start();
        dragHelper.smoothSlideViewTo(panel, (getMeasuredWidth() - params.width) / 2, panel.getTop());
        voicePanelShown = true;
        invalidate();
        if (voicePanelListener != null) voicePanelListener.onVoiceRecordStart();
    }

    /**
     * Called on a release: shrinks the panel back to 50 dp, shows the thumb, resets the animation
     * to its first frame, slides the panel to the left edge and reports onVoicePanelHidden.
     */
    public void hideVoicePanel() {
        DebugLog.error("hideVoicePanel");
        View panel = findViewById(R.id.rl_voice_panel);
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        params.width = dpToPx(50);
        panel.setLayoutParams(params);
        panel.findViewById(R.id.iv_voice_recorder).setVisibility(View.INVISIBLE);
        panel.findViewById(R.id.iv_voice_thumb).setVisibility(View.VISIBLE);
        panel.findViewById(R.id.tv_recordvoice).setVisibility(View.INVISIBLE);
        AnimationDrawable rocketAnimation = (AnimationDrawable) ((ImageView) panel.findViewById(R.id.iv_voice_recorder)).getDrawable();
        rocketAnimation.stop();
        rocketAnimation.selectDrawable(0);
        dragHelper.smoothSlideViewTo(panel, 0, panel.getTop());
        voicePanelShown = false;
        invalidate();
        if (voicePanelListener != null) {
            voicePanelListener.onVoicePanelHidden();
        }
    }

    /**
     * Same reset as hideVoicePanel, but it leaves the panel's width as it is and reports
     * onRecordCanceled instead.
     */
    private void cancelRecord() {
        DebugLog.error("cancelRecord");
        View panel = findViewById(R.id.rl_voice_panel);
        panel.findViewById(R.id.iv_voice_recorder).setVisibility(View.INVISIBLE);
        panel.findViewById(R.id.iv_voice_thumb).setVisibility(View.VISIBLE);
        panel.findViewById(R.id.tv_recordvoice).setVisibility(View.INVISIBLE);
        AnimationDrawable rocketAnimation = (AnimationDrawable) ((ImageView) panel.findViewById(R.id.iv_voice_recorder)).getDrawable();
        rocketAnimation.stop();
        rocketAnimation.selectDrawable(0);
        dragHelper.smoothSlideViewTo(panel, 0, panel.getTop());
        voicePanelShown = false;
        invalidate();
        if (voicePanelListener != null)
            voicePanelListener.onRecordCanceled();
    }

    /**
     * Logs a messages event to the analytics service, then slides the drawer so its left edge is
     * width - drawerWidth - handleWidth.
     */
    public void openDrawer() {
        MobclickAgent.onEvent(getContext(), EventNames.readMessages);
        dragHelper.smoothSlideViewTo(findViewById(R.id.rl_messages), (int) (getWidth() - (this.drawerWidth + this.handleWidth)), 0);
        // invalidate triggers computeScroll, which carries the slide through.
        invalidate();
        drawerOpen = true;
        if (drawerListener != null)
            drawerListener.onDrawerOpened(findViewById(R.id.rl_messages));
    }

    public void closeDrawer() {
        // Closing slides the drawer back so only the handleWidth strip stays on screen.
        dragHelper.smoothSlideViewTo(findViewById(R.id.rl_messages), (int) (getWidth() - this.handleWidth), 0);
        invalidate();
        drawerOpen = false;
        if (drawerListener != null)
            drawerListener.onDrawerClosed(findViewById(R.id.rl_messages));
    }

    public boolean getDrawStatus() {
        return drawerOpen;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 50 dp at density 1.5 gives
     * 75.5, truncated to 75.
     */
    private int dpToPx(int value) {
        return (int) ((value * density) + 0.5f);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame advances the helper's slide; invalidating again keeps frames coming until it
        // settles.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any drag or slide still running when the view leaves the window.
        dragHelper.cancel();
    }

    /**
     * Edge the drawer is tied to; only RIGHT gets the custom drawer layout in onLayout.
     */
    public enum Side {
        TOP, BOTTOM, RIGHT, LEFT;
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    /**
     * onVoiceRecordStart follows a press, onVoicePanelHidden a normal release, and
     * onRecordCanceled a cancel event or swipe.
     */
    public interface VoicePanelListener {
        void onVoiceRecordStart();

        void onVoicePanelHidden();

        void onRecordCanceled();
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {

            // Only the messages drawer can be captured by a drag.
            boolean flag = child.getId() == R.id.rl_messages;
            DebugLog.error("tryCaptureView-->" + child.getId() + "--flag-->" + flag);
            return flag;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);

        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {

        }

        @Override
        public void onViewReleased(View releasedChild, float xVel, float yVel) {
            DebugLog.error("onViewReleased");
            // lastTouchX is the release point; with the drawer open, a release on its handle strip
            // closes it, and with it closed, a release on the handle region opens it, so a tap on
            // the handle toggles the drawer.
            if (releasedChild.getId() == R.id.rl_messages) {
                if (drawerOpen) {
                    DebugLog.error("onViewReleased-true->" + ((lastTouchX > getWidth() - drawerWidth - handleWidth) && (lastTouchX < getWidth() - drawerWidth)));
                    if (lastTouchX > getWidth() - drawerWidth - handleWidth && lastTouchX < getWidth() - drawerWidth)
                        closeDrawer();
                } else {
                    DebugLog.error("onViewReleased-false->" + ((lastTouchX > getWidth() - handleWidth)));
                    if (lastTouchX > getWidth() - handleWidth)
                        openDrawer();
                }
            }
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {

        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            // An edge drag on the tracked edge captures the drawer even if the touch did not start
            // on it.
            dragHelper.captureChildView(findViewById(R.id.rl_messages), pointerId);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Horizontal dragging keeps the view where it is
            return child.getLeft();

        }
    }
}
