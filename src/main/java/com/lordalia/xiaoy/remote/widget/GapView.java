/*
 * Draws a pull-to-refresh header as one custom View whose artwork changes with how far the user
 * has pulled. onPull passes the visible height to setProgress, which maps it onto 0..850 progress
 * units, picks a stage and invalidates. draw then recomputes every size from the current width and
 * hands off to one routine per stage; the complete and refreshing flags take priority over the
 * stage. A FractionAnimation that serves purely as a clock writes its interpolated time into
 * animatedFraction, which the fold, shrink and loading routines read on each frame. onRelease,
 * onComplete and the height animators resize the view through its layout params, and inputCap only
 * gets a value after a draw with a non-zero size, so setProgress depends on that earlier draw.
 */
package com.lordalia.xiaoy.remote.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import com.lordalia.xiaoy.remote.refresh.header.RefreshHeader;

/**
 * 刷新头
 */
public class GapView extends View implements RefreshHeader {
    /**
     * When true, draw, drawReleaseArrow and FractionAnimation log sizes and interpolated times;
     * drawRebound logs whatever this flag is set to.
     */
    boolean debug = false;
    String tag = "GapView";
    /**
     * centerX, centerY, circleWidth, arrowSize and arrowBaseWidth are recomputed at the start of
     * every draw before any routine reads them. At 1080 px wide circleWidth is 80, arrowSize 128,
     * centerX 540, and centerY is a third of the current height.
     */
    private float centerX = 0;
    private float centerY = 0;
    private float circleWidth = 0;
    private float arrowSize = 0;
    private float arrowBaseWidth = 0;
    /**
     * Diameter of the white ring and side of the arrowhead triangle. Unlike the fields above,
     * drawReleaseArrow, drawMorphingArrow and drawLoading set these just before createArrowPath
     * reads them, and the morphing stage shrinks the ring by its scale factor.
     */
    private float progressArrowCircleWidth = 0;
    private float triangleSideLength = 0;
    /**
     * Upper end of progress. setProgress reaches it exactly only when the pull equals inputCap,
     * and that is what moves the stage logic into its return branch.
     */
    private final float maxProgress = 850f;
    /**
     * Pull progress in 0..850 units. The bands 0–360, 360–450, 450–810, 810–850 and exactly 850
     * select the drawing stage, and in the first band the value also serves as the sweep, in
     * degrees, of the growing pie.
     */
    private float progress = 0f;
    /**
     * Interpolated time 0..1 written by FractionAnimation. The bounce, shrink and loading
     * animations all share it, and each one resets it to 0 before starting.
     */
    private float animatedFraction = 0f;
    /**
     * Height that onRelease animates to when loading starts: 0.277 of the width, about 299 px at
     * 1080 px wide.
     */
    private float releaseHeight = 0f;
    /**
     * Pull distance in pixels that maps to maxProgress: 0.370 of the width, truncated, so 399 at
     * 1080 px. It stays 0 until draw has run with a non-zero size.
     */
    private int inputCap = 0;
    /**
     * Stroke width of the checkmark, width / 216, which is 5 px at 1080 px; pathStrokeWidth copies
     * it for the pentagon mark's outline.
     */
    private float handStrokeWidth = 0f;
    //问号标识宽高
    private float markWidth = 0f;
    /**
     * At 1080 px the mark is 30 px wide and about 33 px high. markOffset (10 px) is how far below
     * the apex the two side edges start, which forms the peaked top.
     */
    private float markHeight = 0f;
    private float markOffset = 0f;
    private float pathStrokeWidth = 0f;
    /**
     * Stage codes stored in state, and only setProgress assigns them. draw uses the
     * STATE_RELEASE_ARROW routine for STATE_REFRESH and the STATE_EXPAND routine for STATE_DRAG.
     */
    private static final int STATE_EXPAND = 1;
    private static final int STATE_RELEASE_ARROW = 2;
    private static final int STATE_MORPHING_ARROW = 3;
    private static final int STATE_ARROW_FOLD = 4;
    private static final int STATE_POST_RETURN_HOME = 5;
    private static final int STATE_REBOUND = 6;
    private static final int STATE_SHRINK = 7;
    private static final int STATE_REFRESH = 8;
    private static final int STATE_DRAG = 9;
    /**
     * Stays -1 until the first setProgress, which replaces it with STATE_EXPAND; draw's switch has
     * no case for -1, so no stage artwork appears before that.
     */
    private int state = -1;
    /**
     * Prompt drawn by drawTipText. Every caller of drawTipText assigns its own prompt here first,
     * so this initial text is replaced before it is ever drawn.
     */
    private String tipText = "我是一个提示";
    /**
     * Makes startBounceAnimation run once per entry into the 810–850 band. Every other band on the
     * forward branch clears it, and so does reset.
     */
    private boolean bounceDone = false;
    /**
     * Makes startShrinkAnimation run once per entry into the 450–490 band on the return branch;
     * the other return bands clear it.
     */
    private boolean reboundDone = false;
    /**
     * Set when progress hits exactly 850 and it selects setProgress's return branch; it is cleared
     * once progress falls back into 360–450.
     */
    private boolean reachedMax = false;

    /**
     * Instances created in code get a white background set here; the attribute constructor leaves
     * the background to the layout attributes.
     */
    public GapView(Context context) {
        super(context);
        this.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    public GapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether the loading arc is growing (true) or shrinking (false). drawLoading flips it on a
     * frame drawn while animatedFraction is exactly 1.
     */
    boolean reverse = false;

    @Override
    public void draw(Canvas canvas) {
        // With no size yet every derived size would be zero, so only the background is drawn and
        // the size fields keep their previous values.
        if (getWidth() == 0 || getHeight() == 0) {
            super.draw(canvas);
            return;
        }
        super.draw(canvas);
        // Every size is a fixed fraction of the width, recomputed each frame so the artwork
        // follows the current width. At 1080 px: circle and arrow base 80, arrowSize 128,
        // releaseHeight ≈ 299, inputCap 399, mark 30 × 33.
        int mHeadWidth = getWidth();
        circleWidth = mHeadWidth / 13.5f;
        arrowSize = mHeadWidth / 8.4375f;
        centerX = mHeadWidth / 2f;
        // The height is the pull height set by onPull, so the artwork's centre moves down as the
        // pull grows.
        centerY = getHeight() / 3f;
        arrowBaseWidth = mHeadWidth / 13.5f;
        releaseHeight = 0.277f * mHeadWidth;
        inputCap = (int) (0.370f * mHeadWidth);
        handStrokeWidth = (float) mHeadWidth / (float) 216;
        pathStrokeWidth = handStrokeWidth;
        markWidth = (float) mHeadWidth / (float) 36;
        markHeight = (float) mHeadWidth / (float) 32.73;
        markOffset = (float) mHeadWidth / (float) 108;
        if (debug) {
            Log.d(tag, "circleWidth-->" + circleWidth);
            Log.d(tag, "xCenter-->" + centerX);
            Log.d(tag, "yCenter--->" + centerY);
        }
        // complete is checked before refreshing, and both before state, so a finished or loading
        // header draws the same thing whatever stage setProgress last chose.
        if (complete) {
            drawComplete(canvas);
        } else if (refreshing) {
            drawLoading(canvas);
        } else {
            switch (state) {
                case STATE_EXPAND:
                    drawPullingProgress(canvas);
                    break;
                case STATE_RELEASE_ARROW:
                    drawReleaseArrow(canvas);
                    break;
                case STATE_MORPHING_ARROW:
                    drawMorphingArrow(canvas);
                    break;
                case STATE_ARROW_FOLD:
                    drawArrowFold(canvas, animatedFraction);
                    break;
                case STATE_POST_RETURN_HOME:
                    drawReturnHome(canvas);
                    break;
                case STATE_REBOUND:
                    drawRebound(canvas);
                    break;
                case STATE_SHRINK:
                    drawFadingArrow(canvas);
                    break;
                // On the way back from 850, the 360–450 band is drawn exactly like the forward
                // release-arrow stage.
                case STATE_REFRESH:
                    drawReleaseArrow(canvas);
                    break;
                // On the way back, the 0–360 band reuses the forward pie drawing.
                case STATE_DRAG:
                    drawPullingProgress(canvas);
                    break;
            }
        }
    }

    /**
     * 提示文字
     *
     * @param canvas
     * @param top
     */
    private void drawTipText(Canvas canvas, float top) {
        // The text box spans the full width and is width/27 tall (40 px at 1080), with text size
        // width/36 (30 px).
        float tipTextHeight = getWidth() / 27f;
        RectF stateTextRect = new RectF(0, top, getMeasuredWidth(), top + tipTextHeight);
        Paint mStatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStatePaint.setTextSize(getWidth() / 36f);
        mStatePaint.setColor(Color.parseColor("#ababab"));
        Paint.FontMetricsInt fmi = mStatePaint.getFontMetricsInt();
        // Vertical centring: FontMetricsInt.top is negative and bottom positive, so subtracting
        // their mean from the box's mid-height puts the glyphs' middle on the box's middle.
        float baseline = (stateTextRect.bottom + stateTextRect.top - fmi.bottom - fmi.top) / 2;
        // 设置对齐方式
        mStatePaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(tipText, stateTextRect.centerX(), baseline, mStatePaint);
    }

    /**
     * 阶段：拖动
     *
     * @param canvas
     */
    private void drawPullingProgress(Canvas canvas) {
        // In this band progress is used directly as the pie's sweep in degrees and as its fade. At
        // progress 180 a half pie is drawn at alpha 255*180/360 = 127; zero or negative progress
        // draws nothing.
        float angle = progress;
        if (angle <= 0) {
            return;
        }
        Paint circleFillPaint = new Paint();
        circleFillPaint.setAntiAlias(true);
        circleFillPaint.setColor(Color.parseColor("#00C8D2"));
        int alpha = (int) ((255 * angle) / 360);
        circleFillPaint.setAlpha(alpha);
        // A start angle of 270 - 360 = -90 is twelve o'clock, and Canvas sweeps clockwise;
        // useCenter true fills it as a pie.
        canvas.drawArc(new RectF(centerX - circleWidth / 2, centerY - circleWidth / 2, centerX + circleWidth / 2, centerY + circleWidth / 2), 270 - 360, angle, true, circleFillPaint);
        tipText = "下拉准备刷新";
        // The prompt's top is one circle width below centre, half a width below the circle's edge.
        drawTipText(canvas, centerY + circleWidth);
    }

    /**
     * 释放刷新
     * 视图切换
     *
     * @param canvas
     */
    private void drawReleaseArrow(Canvas canvas) {
        // Only the 90 units past 360 drive this stage. The angle is clamped at 90, so
        // STATE_REFRESH on the return path with larger progress still shows the finished arrow.
        float angle = progress - 360;
        if (angle <= 0) {
            return;
        }
        if (angle >= 90) {
            angle = 90;
        }
        tipText = "下拉准备刷新";
        // The prompt switches once the angle passes 45, that is progress above 405, the same
        // threshold onRelease uses to start loading.
        if (angle > 45) {
            tipText = "释放立即刷新";
        }
        if (debug) {
            Log.d(tag, "progressArrowCircleWidth-->" + progressArrowCircleWidth);
            Log.d(tag, "triangleSideLength-->" + triangleSideLength);
        }
        // The ring diameter is half the arrow base (40 px at 1080) and the triangle side is 0.1875
        // of the base (15 px). createArrowPath reads both fields, so they must be assigned before
        // it is called.
        progressArrowCircleWidth = arrowBaseWidth * 0.5f;
        triangleSideLength = arrowBaseWidth * 0.5625f / 3;
        Paint circleFillPaint = new Paint();
        circleFillPaint.setAntiAlias(true);
        circleFillPaint.setColor(Color.parseColor("#00C8D2"));
        canvas.drawArc(new RectF(centerX - circleWidth / 2, centerY - circleWidth / 2, centerX + circleWidth / 2, centerY + circleWidth / 2), 270 - 360, 360, true, circleFillPaint);
        Paint progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressArrowCircleWidth / 8);
        progressPaint.setColor(Color.parseColor("#ffffff"));
        // The ring and arrowhead fade in over the band: angle 45 gives alpha 127 and angle 90
        // gives 255.
        int alpha = (int) ((255 * angle) / 90);
        progressPaint.setAlpha(alpha);
        // The ring is an open 270° arc starting at angle, so it ends at angle - 90.
        // createArrowPath puts the head at that end, so the whole arrow turns clockwise as the
        // pull grows; at angle 90 the arc runs from six o'clock round to three o'clock.
        canvas.drawArc(new RectF(centerX - progressArrowCircleWidth / 2, centerY - progressArrowCircleWidth / 2, centerX + progressArrowCircleWidth / 2, centerY + progressArrowCircleWidth / 2), angle, 270f, false, progressPaint);
        Path arrowPath = createArrowPath(angle);
        // The same paint is switched to FILL so the head keeps the ring's alpha.
        progressPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(arrowPath, progressPaint);
        drawTipText(canvas, centerY + circleWidth);
    }

    /**
     * 绘制箭头
     *
     * @param angle
     * @return
     */
    private Path createArrowPath(float angle) {
        // The two base corners lie on the radius through the arc's end, half a side inside and
        // outside the ring: 12.5 and 27.5 px from centre for a 40 px ring with 15 px sides.
        float path1Length = progressArrowCircleWidth / 2 - triangleSideLength / 2;
        float path2Length = progressArrowCircleWidth / 2 + triangleSideLength / 2;
        // This is the equilateral triangle's height, tan60 × side/2, divided by the ring radius.
        // Its arctangent is how far the apex sits ahead of the base: about 33° for a height of 13
        // and a radius of 20.
        float path3Length = (float) (Math.tan(Math.PI / 3) * (triangleSideLength / 2)) / progressArrowCircleWidth * 2;
        double path3LengthAngle = Math.toDegrees(Math.atan(path3Length));
        float[] pathPoint1 = new float[2];
        float[] pathPoint2 = new float[2];
        float[] pathPoint3 = new float[2];
        // Distance from centre to apex, radius / cos of that angle (≈ 23.9 px in the example),
        // which puts the apex one triangle height off the radial line at ring radius.
        float path3LengthFreeLength = (float) (progressArrowCircleWidth / 2 / (Math.cos(Math.toDegrees(Math.atan(path3Length)) * Math.PI / 180)));
        float arrowAngle = (float) (angle);
        // With rotation = 90 - angle, the sin/cos below give (sin angle, -cos angle). So angle 0
        // is twelve o'clock and larger angles turn clockwise, matching Canvas angle angle - 90,
        // the end of the ring arc.
        float rotation = 90f - arrowAngle;
        double x = Math.sin(Math.PI * rotation / 180);
        double y = Math.cos(Math.PI * rotation / 180);
        pathPoint1[0] = (float) (centerX + path1Length * y);
        pathPoint1[1] = (float) (centerY - path1Length * x);
        pathPoint2[0] = (float) (centerX + path2Length * y);
        pathPoint2[1] = (float) (centerY - path2Length * x);
        // The apex uses rotation minus the apex angle, placing it further clockwise so the head
        // points along the arc.
        x = Math.sin(Math.PI * (rotation - path3LengthAngle) / 180);
        y = Math.cos((rotation - path3LengthAngle) * Math.PI / 180);
        pathPoint3[0] = (float) (centerX + path3LengthFreeLength * y);
        pathPoint3[1] = (float) (centerY - path3LengthFreeLength * x);
        Path trianglePath = new Path();
        trianglePath.moveTo(pathPoint1[0], pathPoint1[1]);
        trianglePath.lineTo(pathPoint2[0], pathPoint2[1]);
        trianglePath.lineTo(pathPoint3[0], pathPoint3[1]);
        trianglePath.close();
        return trianglePath;
    }

    /**
     * 对勾形状图
     *
     * @return
     */
    private Path createCheckmarkPath() {
        // Builds an open two-segment stroke from the circle width. At width 80 the short arm runs
        // from (cx - 19.25, cy - 6.67) down to (cx - 11.55, cy + 6.67), and the long arm rises to
        // (cx + 19.25, cy - 11.11).
        Path path = new Path();
        final float tan30 = (float) Math.tan(Math.PI / 6);
        final float tan60 = (float) Math.tan(Math.PI / 3);
        float smallerPartLength = circleWidth * tan30 / 6;
        float largerPartLength = circleWidth * tan60 / 4.5f + smallerPartLength;
        PointF startPoint = new PointF();
        PointF middlePoint = new PointF();
        PointF endPoint = new PointF();
        startPoint.x = centerX - largerPartLength / 2;
        startPoint.y = centerY - circleWidth / 12;
        middlePoint.x = centerX - largerPartLength / 2 + tan30 * circleWidth / 6;
        middlePoint.y = centerY + circleWidth / 12;
        endPoint.x = centerX - largerPartLength / 2 + largerPartLength;
        endPoint.y = middlePoint.y - circleWidth / 4.5f;
        path.moveTo(startPoint.x, startPoint.y);
        path.lineTo(middlePoint.x, middlePoint.y);
        path.lineTo(endPoint.x, endPoint.y);
        return path;
    }

    /**
     * 变形的箭头
     *
     * @param canvas
     */
    private void drawMorphingArrow(Canvas canvas) {
        // This stage covers progress 450..810 as angle 0..360; outside that range nothing is
        // drawn.
        float angle = progress - 360 - 90;
        if (angle <= 0) {
            return;
        }
        if (angle > 360) {
            return;
        }
        if (angle >= 360) {
            return;
        }
        // Across the band multiple shrinks from 1 to 0.7 and offset grows from 1 to 1.9; at angle
        // 180, multiple is 0.85 and offset 1.45.
        float multiple = 1 - angle * 0.3f / 360;
        float offset = 1f + (1f - multiple) * 3f;
        float[] pointTopLeft = new float[2];
        float[] pointTopCenter = new float[2];
        float[] pointTopRight = new float[2];
        float[] pointRightTop = new float[2];
        float[] pointRightCenter = new float[2];
        float[] pointRightBottom = new float[2];
        float[] pointLeftTop = new float[2];
        float[] pointLeftBottom = new float[2];
        float[] pointLeftCenter = new float[2];
        float[] pointBottomLeft = new float[2];
        float[] pointBottomCenter = new float[2];
        float[] pointBottomRight = new float[2];
        // The disc is four cubic Béziers whose control points sit 0.5522848 radii from each
        // anchor, the usual constant for approximating a circle. The left and right anchors are
        // pulled in by multiple and the bottom ones pushed down by offset, stretching the disc
        // into a drop.
        pointTopLeft[0] = centerX - circleWidth / 2 * 0.5522848f;
        pointTopLeft[1] = centerY - circleWidth / 2f;
        pointTopCenter[0] = centerX;
        pointTopCenter[1] = centerY - circleWidth / 2f;
        pointTopRight[0] = centerX + circleWidth * 0.5522848f / 2;
        pointTopRight[1] = centerY - circleWidth / 2f;
        pointRightTop[0] = centerX + circleWidth / 2 * multiple;
        pointRightTop[1] = centerY - circleWidth / 2 * 0.5522848f;
        pointRightCenter[0] = centerX + circleWidth / 2 * multiple;
        pointRightCenter[1] = centerY;
        pointRightBottom[0] = centerX + circleWidth / 2 * multiple;
        pointRightBottom[1] = centerY + circleWidth / 2 * 0.5522848f;

        pointLeftTop[0] = centerX - circleWidth / 2 * multiple;
        pointLeftTop[1] = centerY - circleWidth / 2 * 0.5522848f;
        pointLeftBottom[0] = centerX - circleWidth / 2 * multiple;
        pointLeftBottom[1] = centerY + circleWidth / 2 * 0.5522848f;
        pointLeftCenter[0] = centerX - circleWidth / 2 * multiple;
        pointLeftCenter[1] = centerY;

        pointBottomLeft[0] = centerX + circleWidth / 2 * 0.5522848f;
        pointBottomLeft[1] = centerY + circleWidth / 2 * offset;
        pointBottomCenter[0] = centerX;
        pointBottomCenter[1] = centerY + circleWidth / 2 * offset;
        pointBottomRight[0] = centerX - 0.5522848f * (circleWidth / 2);
        pointBottomRight[1] = centerY + circleWidth / 2 * offset;
        Path circleFillPath = new Path();
        // The outline starts at the left anchor and goes top, right, bottom, back to left. Each
        // cubicTo takes the previous anchor's outgoing handle and the next anchor's incoming one.
        circleFillPath.moveTo(centerX - circleWidth / 2 * multiple, centerY);
        circleFillPath.cubicTo(pointLeftTop[0], pointLeftTop[1], pointTopLeft[0], pointTopLeft[1], pointTopCenter[0], pointTopCenter[1]);
        circleFillPath.cubicTo(pointTopRight[0], pointTopRight[1], pointRightTop[0], pointRightTop[1], pointRightCenter[0], pointRightCenter[1]);
        circleFillPath.cubicTo(pointRightBottom[0], pointRightBottom[1], pointBottomLeft[0], pointBottomLeft[1], pointBottomCenter[0], pointBottomCenter[1]);
        circleFillPath.cubicTo(pointBottomRight[0], pointBottomRight[1], pointLeftBottom[0], pointLeftBottom[1], pointLeftCenter[0], pointLeftCenter[1]);
        circleFillPath.close();
        Paint circleFillPaint = new Paint();
        circleFillPaint.setColor(Color.parseColor("#00C8D2"));
        circleFillPaint.setAntiAlias(true);
        canvas.drawPath(circleFillPath, circleFillPaint);
        // The white ring shrinks with the drop while the triangle keeps its full size.
        progressArrowCircleWidth = arrowBaseWidth * 0.5f * multiple;
        triangleSideLength = arrowBaseWidth * 0.5625f / 3;
        Paint progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressArrowCircleWidth / 8);
        progressPaint.setColor(Color.parseColor("#ffffff"));
        float time = 1;
        // Alpha is 255 × (1 - 3 × (1 - multiple)). It falls from 255 to about 25 at the end of the
        // band, and at multiple 0.85 it is 140.
        int alpha = (int) ((255 * (time - (time - multiple) * 3)) / time);
        progressPaint.setAlpha(alpha);
        canvas.drawArc(new RectF(centerX - progressArrowCircleWidth / 2, centerY - progressArrowCircleWidth / 2, centerX + progressArrowCircleWidth / 2, centerY + progressArrowCircleWidth / 2), 90f, 270f, false, progressPaint);
        // The arrow is held in its finished pose (angle 90, arc from six to three o'clock).
        Path arrowPath = createArrowPath(90);
        progressPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(arrowPath, progressPaint);
        tipText = "释放立即刷新";
        // The prompt follows the stretched bottom: its top is half a circle width below the drop's
        // lowest point, which is at centerY + circleWidth/2*offset.
        drawTipText(canvas, centerY + circleWidth / 2 * (1 + offset));
    }

    /**
     * 箭头弯曲动画
     *
     * @param canvas
     * @param animatedFraction
     */
    private void drawArrowFold(Canvas canvas, float animatedFraction) {
        // A fraction of 0 means the bounce animation has not ticked yet, so nothing is drawn.
        if (animatedFraction == 0) return;
        float offset = 0;
        Path arrowPath = new Path();
        Path questionPath = new Path();
        float[] pointTopLeft = new float[2];
        float[] pointTopCenter = new float[2];
        float[] pointTopRight = new float[2];
        float[] pointRightTop = new float[2];
        float[] pointRightCenter = new float[2];
        float[] pointRightBottom = new float[2];
        float[] pointLeftTop = new float[2];
        float[] pointLeftBottom = new float[2];
        float[] pointLeftCenter = new float[2];
        float[] pointBottomLeft = new float[2];
        float[] pointBottomCenter = new float[2];
        float[] pointBottomRight = new float[2];
        // First half: the top stays put while the sides and bottom slide down by offset and the
        // sides narrow, stretching a disc of diameter arrowSize downward. Offset reaches D = 0.9 ×
        // (arrowSize/2 + circleWidth/2) at fraction 0.5, which is 93.6 px at 1080 px wide.
        if (animatedFraction <= 0.5) {
            float scaleFactor = 1.0f - 0.3f * animatedFraction * 2;
            float x = centerX;
            float y = centerY;
            // For example, fraction 0.25 gives scaleFactor 0.85 and offset 0.45 × 104 = 46.8 px at
            // 1080 px wide.
            offset = (1f - scaleFactor) * 3 * (arrowSize / 2 + circleWidth / 2);
            pointTopLeft[0] = x - arrowSize / 2 * 0.5522848f;
            pointTopLeft[1] = y - arrowSize / 2f;
            pointTopCenter[0] = x;
            pointTopCenter[1] = y - arrowSize / 2f;
            pointTopRight[0] = x + arrowSize * 0.5522848f / 2;
            pointTopRight[1] = y - arrowSize / 2f;
            pointRightTop[0] = x + arrowSize / 2 * scaleFactor;
            pointRightTop[1] = y - arrowSize / 2 * 0.5522848f + offset;
            pointRightCenter[0] = x + arrowSize / 2 * scaleFactor;
            pointRightCenter[1] = y + offset;
            pointRightBottom[0] = x + arrowSize / 2 * scaleFactor;
            pointRightBottom[1] = y + arrowSize / 2 * 0.5522848f + offset;
            pointLeftTop[0] = x - arrowSize / 2 * scaleFactor;
            pointLeftTop[1] = y - arrowSize / 2 * 0.5522848f + offset;
            pointLeftBottom[0] = x - arrowSize / 2 * scaleFactor;
            pointLeftBottom[1] = y + arrowSize / 2 * 0.5522848f + offset;
            pointLeftCenter[0] = x - arrowSize / 2 * scaleFactor;
            pointLeftCenter[1] = y + offset;
            pointBottomLeft[0] = x + arrowSize / 2 * 0.5522848f;
            pointBottomLeft[1] = y + arrowSize / 2 + offset;
            pointBottomCenter[0] = x;
            pointBottomCenter[1] = y + arrowSize / 2 + offset;
            pointBottomRight[0] = x - 0.5522848f * (arrowSize / 2);
            pointBottomRight[1] = y + arrowSize / 2 + offset;
            arrowPath.moveTo(x - arrowSize / 2 * scaleFactor, y + offset);
            // The pentagon mark rides down with the sides by the same offset.
            questionPath.moveTo(centerX - markWidth / 2, centerY - markHeight / 2f + markOffset + offset);
            questionPath.lineTo(centerX - markWidth / 2, centerY + markHeight / 2f + offset);
            questionPath.lineTo(centerX + markWidth / 2, centerY + markHeight / 2f + offset);
            questionPath.lineTo(centerX + markWidth / 2, centerY - markHeight / 2f + markOffset + offset);
            questionPath.lineTo(centerX, centerY - markHeight / 2f + offset);
            questionPath.close();
        } else {
            // Second half: the sides and bottom stay D below while the top follows by 0.9 × scale
            // × (arrowSize/2 + circleWidth/2), and the width recovers from 0.7 to 1. At 0.5 both
            // branches give the same shape; at 1 the disc is whole again, D below centerY,
            // matching drawReturnHome.
            float scaleFactor = 1.0f - 0.3f * (1 - animatedFraction) * 2;
            float x = centerX;
            float y = centerY;
            float scale = (2 * animatedFraction - 1);
            offset = 0.3f * scale * 3 * (arrowSize / 2 + circleWidth / 2);
            pointTopLeft[0] = x - arrowSize / 2 * 0.5522848f;
            pointTopLeft[1] = y - arrowSize / 2f + offset;
            pointTopCenter[0] = x;
            pointTopCenter[1] = y - arrowSize / 2f + offset;
            pointTopRight[0] = x + arrowSize * 0.5522848f / 2;
            pointTopRight[1] = y - arrowSize / 2f + offset;
            pointRightTop[0] = x + arrowSize / 2 * scaleFactor;
            pointRightTop[1] = y - arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
            pointRightCenter[0] = x + arrowSize / 2 * scaleFactor;
            pointRightCenter[1] = y + 0.9f * (arrowSize / 2 + circleWidth / 2);
            pointRightBottom[0] = x + arrowSize / 2 * scaleFactor;
            pointRightBottom[1] = y + arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
            pointLeftTop[0] = x - arrowSize / 2 * scaleFactor;
            pointLeftTop[1] = y - arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
            pointLeftBottom[0] = x - arrowSize / 2 * scaleFactor;
            pointLeftBottom[1] = y + arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
            pointLeftCenter[0] = x - arrowSize / 2 * scaleFactor;
            pointLeftCenter[1] = y + 0.9f * (arrowSize / 2 + circleWidth / 2);
            pointBottomLeft[0] = x + arrowSize / 2 * 0.5522848f;
            pointBottomLeft[1] = y + arrowSize / 2 * 1.9f + 0.9f * (circleWidth / 2);
            pointBottomCenter[0] = x;
            pointBottomCenter[1] = y + arrowSize / 2 * 1.9f + 0.9f * (circleWidth / 2);
            pointBottomRight[0] = x - 0.5522848f * (arrowSize / 2);
            pointBottomRight[1] = y + arrowSize / 2 * 1.9f + 0.9f * (circleWidth / 2);
            arrowPath.moveTo(x - arrowSize / 2 * scaleFactor, y + 0.9f * (arrowSize / 2 + circleWidth / 2));
            questionPath.moveTo(centerX - markWidth / 2, centerY - markHeight / 2f + markOffset + 0.9f * (arrowSize / 2 + circleWidth / 2));
            questionPath.lineTo(centerX - markWidth / 2, centerY + markHeight / 2f + 0.9f * (arrowSize / 2 + circleWidth / 2));
            questionPath.lineTo(centerX + markWidth / 2, centerY + markHeight / 2f + 0.9f * (arrowSize / 2 + circleWidth / 2));
            questionPath.lineTo(centerX + markWidth / 2, centerY - markHeight / 2f + markOffset + 0.9f * (arrowSize / 2 + circleWidth / 2));
            questionPath.lineTo(centerX, centerY - markHeight / 2f + 0.9f * (arrowSize / 2 + circleWidth / 2));
            questionPath.close();
        }
        // These four curves, shared by both halves, trace left, top, right, bottom and back to
        // left.
        arrowPath.cubicTo(pointLeftTop[0], pointLeftTop[1], pointTopLeft[0], pointTopLeft[1], pointTopCenter[0], pointTopCenter[1]);
        arrowPath.cubicTo(pointTopRight[0], pointTopRight[1], pointRightTop[0], pointRightTop[1], pointRightCenter[0], pointRightCenter[1]);
        arrowPath.cubicTo(pointRightBottom[0], pointRightBottom[1], pointBottomLeft[0], pointBottomLeft[1], pointBottomCenter[0], pointBottomCenter[1]);
        arrowPath.cubicTo(pointBottomRight[0], pointBottomRight[1], pointLeftBottom[0], pointLeftBottom[1], pointLeftCenter[0], pointLeftCenter[1]);
        arrowPath.close();
        Paint arrowPaint = new Paint();
        arrowPaint.setColor(Color.parseColor("#FFa8e4ad"));
        arrowPaint.setAntiAlias(true);
        canvas.drawPath(arrowPath, arrowPaint);
        Paint qPaint = new Paint();
        qPaint.setColor(Color.parseColor("#ffffff"));
        qPaint.setAntiAlias(true);
        qPaint.setStyle(Paint.Style.STROKE);
        qPaint.setStrokeWidth(pathStrokeWidth);
        // The mark is drawn after the disc so it shows on top of it.
        canvas.drawPath(questionPath, qPaint);
    }

    /**
     * 松开恢复首页
     *
     * @param canvas
     */
    private void drawReturnHome(Canvas canvas) {
        // Static end pose of the fold at progress 850: a full disc of diameter arrowSize centred
        // 0.9 × (arrowSize/2 + circleWidth/2) below centerY, with the mark inside.
        tipText = "释放恢复首页";
        float x = centerX;
        float y = centerY;
        // This offset moves only the top anchors; the other anchors write the same shift out as
        // 0.9f times the half sizes.
        float offset = (arrowSize / 2 + circleWidth / 2) * 0.90000004f;
        Path arrowPath = new Path();
        Path qPath = new Path();
        float[] pointTopLeft = new float[2];
        float[] pointTopCenter = new float[2];
        float[] pointTopRight = new float[2];
        float[] pointRightTop = new float[2];
        float[] pointRightCenter = new float[2];
        float[] pointRightBottom = new float[2];
        float[] pointLeftTop = new float[2];
        float[] pointLeftBottom = new float[2];
        float[] pointLeftCenter = new float[2];
        float[] pointBottomLeft = new float[2];
        float[] pointBottomCenter = new float[2];
        float[] pointBottomRight = new float[2];
        pointTopLeft[0] = x - arrowSize / 2 * 0.5522848f;
        pointTopLeft[1] = y - arrowSize / 2f + offset;
        pointTopCenter[0] = x;
        pointTopCenter[1] = y - arrowSize / 2f + offset;
        pointTopRight[0] = x + arrowSize * 0.5522848f / 2;
        pointTopRight[1] = y - arrowSize / 2f + offset;
        pointRightTop[0] = x + arrowSize / 2 * 1f;
        pointRightTop[1] = y - arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointRightCenter[0] = x + arrowSize / 2 * 1f;
        pointRightCenter[1] = y + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointRightBottom[0] = x + arrowSize / 2 * 1f;
        pointRightBottom[1] = y + arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointLeftTop[0] = x - arrowSize / 2 * 1f;
        pointLeftTop[1] = y - arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointLeftBottom[0] = x - arrowSize / 2 * 1f;
        pointLeftBottom[1] = y + arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointLeftCenter[0] = x - arrowSize / 2 * 1f;
        pointLeftCenter[1] = y + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointBottomLeft[0] = x + arrowSize / 2 * 0.5522848f;
        pointBottomLeft[1] = y + arrowSize / 2 * 1.9f + 0.9f * (circleWidth / 2);
        pointBottomCenter[0] = x;
        pointBottomCenter[1] = y + arrowSize / 2 * 1.9f + 0.9f * (circleWidth / 2);
        pointBottomRight[0] = x - 0.5522848f * (arrowSize / 2);
        pointBottomRight[1] = y + arrowSize / 2 * 1.9f + 0.9f * (circleWidth / 2);
        arrowPath.moveTo(x - arrowSize / 2 * 1f, y + 0.9f * (arrowSize / 2 + circleWidth / 2));
        qPath.moveTo(centerX - markWidth / 2, centerY - markHeight / 2f + markOffset + 0.9f * (arrowSize / 2 + circleWidth / 2));
        qPath.lineTo(centerX - markWidth / 2, centerY + markHeight / 2f + 0.9f * (arrowSize / 2 + circleWidth / 2));
        qPath.lineTo(centerX + markWidth / 2, centerY + markHeight / 2f + 0.9f * (arrowSize / 2 + circleWidth / 2));
        qPath.lineTo(centerX + markWidth / 2, centerY - markHeight / 2f + markOffset + 0.9f * (arrowSize / 2 + circleWidth / 2));
        qPath.lineTo(centerX, centerY - markHeight / 2f + 0.9f * (arrowSize / 2 + circleWidth / 2));
        qPath.close();
        arrowPath.cubicTo(pointLeftTop[0], pointLeftTop[1], pointTopLeft[0], pointTopLeft[1], pointTopCenter[0], pointTopCenter[1]);
        arrowPath.cubicTo(pointTopRight[0], pointTopRight[1], pointRightTop[0], pointRightTop[1], pointRightCenter[0], pointRightCenter[1]);
        arrowPath.cubicTo(pointRightBottom[0], pointRightBottom[1], pointBottomLeft[0], pointBottomLeft[1], pointBottomCenter[0], pointBottomCenter[1]);
        arrowPath.cubicTo(pointBottomRight[0], pointBottomRight[1], pointLeftBottom[0], pointLeftBottom[1], pointLeftCenter[0], pointLeftCenter[1]);
        arrowPath.close();
        Paint arrowPaint = new Paint();
        arrowPaint.setColor(Color.parseColor("#FFa8e4ad"));
        arrowPaint.setAntiAlias(true);
        canvas.drawPath(arrowPath, arrowPaint);
        // The prompt's top is half a circle width under the disc's lowest point.
        drawTipText(canvas, arrowSize / 2 * 1.9f + centerY + 0.9f * (circleWidth / 2) + circleWidth / 2);
        Paint qPaint = new Paint();
        qPaint.setColor(Color.parseColor("#ffffff"));
        qPaint.setAntiAlias(true);
        qPaint.setStyle(Paint.Style.STROKE);
        qPaint.setStrokeWidth(pathStrokeWidth);
        canvas.drawPath(qPath, qPaint);
    }

    /**
     * 回弹过程
     *
     * @param canvas
     */
    private void drawRebound(Canvas canvas) {
        // Distance back from 850. In STATE_REBOUND progress is between 490 and 850, so myProgress
        // runs from 0 to 360 as the user pushes back.
        float myProgress = Math.abs(progress - 850);
        if (myProgress < 0) {
            return;
        }
        Log.e(tag, "drawReboundCircle-myProgress-->" + myProgress);
        Path arrowPath = new Path();
        Path questionPath = new Path();
        // As myProgress grows, the sides narrow towards 0.7 and the top rises from D below centre
        // back towards its resting height while the sides and bottom stay, stretching the disc
        // upward. At progress 760, myProgress 90 gives scaleFactor 0.925 and a top offset of 0.75
        // × D.
        float scaleFactor = 1.0f - 0.3f * myProgress / 360;
        float x = centerX;
        float y = centerY;
        float offset = (360 - myProgress) / 360 * 0.9f * (arrowSize / 2 + circleWidth / 2);
        float[] pointTopLeft = new float[2];
        float[] pointTopCenter = new float[2];
        float[] pointTopRight = new float[2];
        float[] pointRightTop = new float[2];
        float[] pointRightCenter = new float[2];
        float[] pointRightBottom = new float[2];
        float[] pointLeftTop = new float[2];
        float[] pointLeftBottom = new float[2];
        float[] pointLeftCenter = new float[2];
        float[] pointBottomLeft = new float[2];
        float[] pointBottomCenter = new float[2];
        float[] pointBottomRight = new float[2];
        pointTopLeft[0] = x - arrowSize / 2 * 0.5522848f;
        pointTopLeft[1] = y - arrowSize / 2f + offset;
        pointTopCenter[0] = x;
        pointTopCenter[1] = y - arrowSize / 2f + offset;
        pointTopRight[0] = x + arrowSize * 0.5522848f / 2;
        pointTopRight[1] = y - arrowSize / 2f + offset;
        pointRightTop[0] = x + arrowSize / 2 * scaleFactor;
        pointRightTop[1] = y - arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointRightCenter[0] = x + arrowSize / 2 * scaleFactor;
        pointRightCenter[1] = y + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointRightBottom[0] = x + arrowSize / 2 * scaleFactor;
        pointRightBottom[1] = y + arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointLeftTop[0] = x - arrowSize / 2 * scaleFactor;
        pointLeftTop[1] = y - arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointLeftBottom[0] = x - arrowSize / 2 * scaleFactor;
        pointLeftBottom[1] = y + arrowSize / 2 * 0.5522848f + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointLeftCenter[0] = x - arrowSize / 2 * scaleFactor;
        pointLeftCenter[1] = y + 0.9f * (arrowSize / 2 + circleWidth / 2);
        pointBottomLeft[0] = x + arrowSize / 2 * 0.5522848f;
        pointBottomLeft[1] = y + arrowSize / 2 * 1.9f + 0.9f * (circleWidth / 2);
        pointBottomCenter[0] = x;
        pointBottomCenter[1] = y + arrowSize / 2 * 1.9f + 0.9f * (circleWidth / 2);
        pointBottomRight[0] = x - 0.5522848f * (arrowSize / 2);
        pointBottomRight[1] = y + arrowSize / 2 * 1.9f + 0.9f * (circleWidth / 2);
        arrowPath.moveTo(x - arrowSize / 2 * scaleFactor, y + 0.9f * (arrowSize / 2 + circleWidth / 2));
        questionPath.moveTo(centerX - markWidth / 2, centerY - markHeight / 2f + markOffset + 0.9f * (arrowSize / 2 + circleWidth / 2));
        questionPath.lineTo(centerX - markWidth / 2, centerY + markHeight / 2f + 0.9f * (arrowSize / 2 + circleWidth / 2));
        questionPath.lineTo(centerX + markWidth / 2, centerY + markHeight / 2f + 0.9f * (arrowSize / 2 + circleWidth / 2));
        questionPath.lineTo(centerX + markWidth / 2, centerY - markHeight / 2f + markOffset + 0.9f * (arrowSize / 2 + circleWidth / 2));
        questionPath.lineTo(centerX, centerY - markHeight / 2f + 0.9f * (arrowSize / 2 + circleWidth / 2));
        questionPath.close();
        arrowPath.cubicTo(pointLeftTop[0], pointLeftTop[1], pointTopLeft[0], pointTopLeft[1], pointTopCenter[0], pointTopCenter[1]);
        arrowPath.cubicTo(pointTopRight[0], pointTopRight[1], pointRightTop[0], pointRightTop[1], pointRightCenter[0], pointRightCenter[1]);
        arrowPath.cubicTo(pointRightBottom[0], pointRightBottom[1], pointBottomLeft[0], pointBottomLeft[1], pointBottomCenter[0], pointBottomCenter[1]);
        arrowPath.cubicTo(pointBottomRight[0], pointBottomRight[1], pointLeftBottom[0], pointLeftBottom[1], pointLeftCenter[0], pointLeftCenter[1]);
        Paint arrowPaint = new Paint();
        arrowPaint.setColor(Color.parseColor("#FFa8e4ad"));
        arrowPaint.setAntiAlias(true);
        canvas.drawPath(arrowPath, arrowPaint);
        Paint qPaint = new Paint();
        qPaint.setColor(Color.parseColor("#ffffff"));
        qPaint.setAntiAlias(true);
        qPaint.setStyle(Paint.Style.STROKE);
        qPaint.setStrokeWidth(pathStrokeWidth);
        // The mark fades twice as fast as the shape changes: alpha is 1 - 2 × myProgress/360,
        // clamped at 0, so it has vanished from progress 670 down. At myProgress 90 it is 127.
        float alpha = ((360 - myProgress * 2) / 360);
        if (alpha < 0) {
            alpha = 0;
        }
        int alphaValue = (int) (255 * alpha);
        qPaint.setAlpha(alphaValue);
        canvas.drawPath(questionPath, qPaint);
    }

    /**
     * 淡化
     *
     * @param canvas
     */
    private void drawFadingArrow(Canvas canvas) {
        // A fraction of 0 means the shrink animation has not ticked yet, so nothing is drawn.
        if (animatedFraction == 0) return;
        float offset = 0;
        Path arrowPath = new Path();
        float[] pointTopLeft = new float[2];
        float[] pointTopCenter = new float[2];
        float[] pointTopRight = new float[2];
        float[] pointRightTop = new float[2];
        float[] pointRightCenter = new float[2];
        float[] pointRightBottom = new float[2];
        float[] pointLeftTop = new float[2];
        float[] pointLeftBottom = new float[2];
        float[] pointLeftCenter = new float[2];
        float[] pointBottomLeft = new float[2];
        float[] pointBottomCenter = new float[2];
        float[] pointBottomRight = new float[2];
        // scaleFactor rises from 0.7 to 1 while offset, equal to (1 - fraction) × D, falls to 0.
        // The stretched shape pulls its sides and bottom up under a fixed top until it is a disc
        // of diameter arrowSize at centerY; at fraction 0.5 the scale is 0.85 and the offset 46.8
        // px at 1080 px wide. No mark or prompt is drawn here.
        float scaleFactor = 1.0f - 0.3f * (1 - animatedFraction);
        float x = centerX;
        float y = centerY;
        offset = (1f - scaleFactor) * 3 * (arrowSize / 2 + circleWidth / 2);
        pointTopLeft[0] = x - arrowSize / 2 * 0.5522848f;
        pointTopLeft[1] = y - arrowSize / 2f;
        pointTopCenter[0] = x;
        pointTopCenter[1] = y - arrowSize / 2f;
        pointTopRight[0] = x + arrowSize * 0.5522848f / 2;
        pointTopRight[1] = y - arrowSize / 2f;
        pointRightTop[0] = x + arrowSize / 2 * scaleFactor;
        pointRightTop[1] = y - arrowSize / 2 * 0.5522848f + offset;
        pointRightCenter[0] = x + arrowSize / 2 * scaleFactor;
        pointRightCenter[1] = y + offset;
        pointRightBottom[0] = x + arrowSize / 2 * scaleFactor;
        pointRightBottom[1] = y + arrowSize / 2 * 0.5522848f + offset;
        pointLeftTop[0] = x - arrowSize / 2 * scaleFactor;
        pointLeftTop[1] = y - arrowSize / 2 * 0.5522848f + offset;
        pointLeftBottom[0] = x - arrowSize / 2 * scaleFactor;
        pointLeftBottom[1] = y + arrowSize / 2 * 0.5522848f + offset;
        pointLeftCenter[0] = x - arrowSize / 2 * scaleFactor;
        pointLeftCenter[1] = y + offset;
        pointBottomLeft[0] = x + arrowSize / 2 * 0.5522848f;
        pointBottomLeft[1] = y + arrowSize / 2 + offset;
        pointBottomCenter[0] = x;
        pointBottomCenter[1] = y + arrowSize / 2 + offset;
        pointBottomRight[0] = x - 0.5522848f * (arrowSize / 2);
        pointBottomRight[1] = y + arrowSize / 2 + offset;
        arrowPath.moveTo(x - arrowSize / 2 * scaleFactor, y + offset);
        arrowPath.cubicTo(pointLeftTop[0], pointLeftTop[1], pointTopLeft[0], pointTopLeft[1], pointTopCenter[0], pointTopCenter[1]);
        arrowPath.cubicTo(pointTopRight[0], pointTopRight[1], pointRightTop[0], pointRightTop[1], pointRightCenter[0], pointRightCenter[1]);
        arrowPath.cubicTo(pointRightBottom[0], pointRightBottom[1], pointBottomLeft[0], pointBottomLeft[1], pointBottomCenter[0], pointBottomCenter[1]);
        arrowPath.cubicTo(pointBottomRight[0], pointBottomRight[1], pointLeftBottom[0], pointLeftBottom[1], pointLeftCenter[0], pointLeftCenter[1]);
        Paint arrowPaint = new Paint();
        arrowPaint.setColor(Color.parseColor("#FFa8e4ad"));
        arrowPaint.setAntiAlias(true);
        canvas.drawPath(arrowPath, arrowPaint);
    }

    /**
     * 开始加载中动画过程
     * 加载中动画
     *
     * @param canvas
     */
    private void drawLoading(Canvas canvas) {
        tipText = "正在加载...";
        // The ring sizes are set back to their unscaled values because drawMorphingArrow may have
        // left them shrunk.
        progressArrowCircleWidth = arrowBaseWidth * 0.5f;
        triangleSideLength = arrowBaseWidth * 0.5625f / 3;
        Paint circleFillPaint = new Paint();
        circleFillPaint.setAntiAlias(true);
        circleFillPaint.setColor(Color.parseColor("#00C8D2"));
        canvas.drawArc(new RectF(centerX - circleWidth / 2, centerY - circleWidth / 2, centerX + circleWidth / 2, centerY + circleWidth / 2), 270 - 360, 360, true, circleFillPaint);
        Paint progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressArrowCircleWidth / 8);
        progressPaint.setColor(Color.parseColor("#ffffff"));
        RectF loadingRectF = new RectF(centerX - progressArrowCircleWidth / 2, centerY - progressArrowCircleWidth / 2, centerX + progressArrowCircleWidth / 2, centerY + progressArrowCircleWidth / 2);
        // The start angle advances a full turn per animation cycle from six o'clock. The extra
        // sweep alternates between growing 0→225 (reverse) and shrinking 225→0, so each cycle ends
        // at the length the next one begins with.
        float angle = 360f;
        float start = 90f;
        start += angle * animatedFraction;
        if (reverse) {
            angle = animatedFraction * 225f;
        } else {
            angle = (1f - animatedFraction) * 225f;
        }
        drawTipText(canvas, centerY + circleWidth);
        // The sweep is at least 45°, which keeps a visible arc at the shrinking end.
        canvas.drawArc(loadingRectF, start, angle + 45f, false, progressPaint);
        // The flag toggles only on a frame drawn with the fraction at exactly 1.
        if (animatedFraction == 1) {
            reverse = reverse ? false : true;
        }
    }

    /**
     * 完成
     * 显示勾
     *
     * @param canvas
     */
    private void drawComplete(Canvas canvas) {
        // A full disc with the white checkmark from createCheckmarkPath on top; no prompt text is
        // drawn.
        Paint circleFillPaint = new Paint();
        circleFillPaint.setAntiAlias(true);
        circleFillPaint.setColor(Color.parseColor("#00C8D2"));
        canvas.drawArc(new RectF(centerX - circleWidth / 2, centerY - circleWidth / 2, centerX + circleWidth / 2, centerY + circleWidth / 2), 270 - 360, 360, true, circleFillPaint);
        Path checkPath = createCheckmarkPath();
        Paint checkPaint = new Paint();
        checkPaint.setAntiAlias(true);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeWidth(handStrokeWidth);
        checkPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPath(checkPath, checkPaint);
    }

    /**
     * Ignored while loading or showing the completed mark, so the artwork stays put until reset
     * clears those flags.
     */
    public void setProgress(int pro) {
        if (refreshing || complete) {
            return;
        }
        // Pulls past inputCap are clamped, so progress never exceeds 850, and any pull at or
        // beyond the cap reaches the 850 stage.
        if (pro > inputCap) {
            pro = inputCap;
        }
        // Maps pull distance onto 0..850 progress units. At 1080 px wide, inputCap is 399, so a
        // 190 px pull gives 850 * 190 / 399 ≈ 404.8 and a full 399 px pull gives 850. inputCap is
        // assigned in draw(), so this expects an earlier draw with a non-zero width.
        progress = maxProgress * pro / inputCap;
        // Forward branch, used until the pull first reaches 850: bands map straight to stages, and
        // entering 810–850 starts the bounce animation once.
        if (!reachedMax) {
            if (progress > 0 && progress <= 360) {
                state = STATE_EXPAND;
                bounceDone = false;
            } else if (progress > 360 && progress <= 450) {
                state = STATE_RELEASE_ARROW;
                bounceDone = false;
            } else if (progress > 450 && progress <= 810) {
                state = STATE_MORPHING_ARROW;
                bounceDone = false;
            } else if (progress > 810 && progress < 850) {
                state = STATE_ARROW_FOLD;
                if (!bounceDone) {
                    startBounceAnimation();
                    bounceDone = true;
                }
            } else if (progress == 850) {
                state = STATE_POST_RETURN_HOME;
                bounceDone = false;
                reachedMax = true;
            }
        } else {
            // Return branch after the maximum. Pushing back from 850 stretches the shape
            // (rebound), 450–490 runs the shrink animation once, and dropping into 360–450 clears
            // reachedMax so the next pull goes forward again.
            if (progress == 850) {
                state = STATE_POST_RETURN_HOME;
                reboundDone = false;
            } else if (progress < 850 && progress > 490) {
                reboundDone = false;
                state = STATE_REBOUND;
            } else if (progress <= 490 && progress > 450) {
                state = STATE_SHRINK;
                if (!reboundDone) {
                    reboundDone = true;
                    startShrinkAnimation();
                }
            } else if (progress <= 450 && progress > 360) {
                reboundDone = false;
                reachedMax = false;
                state = STATE_REFRESH;
            } else if (progress <= 360 && progress > 0) {
                reboundDone = false;
                state = STATE_DRAG;
            }
        }
        // Progress of 0 matches no band and leaves state unchanged; if no band has matched yet,
        // the pie stage is used.
        if (state == -1) {
            state = STATE_EXPAND;
        }
        invalidate();
    }

    @Override
    public void onPull(float offset, float visibleHeight) {
        // While refreshing, progress and height are both frozen. Otherwise the height is set to
        // the visible height, which also moves draw's centerY, a third of that height.
        if (refreshing) return;
        setProgress((int) visibleHeight);
        setVisibleHeight((int) visibleHeight);
    }

    public void setVisibleHeight(int height) {
        // Negative heights become 0. The view must already have layout params for getLayoutParams
        // to return.
        if (height < 0) height = 0;
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }

    @Override
    public int onRelease() {
        // The result depends on progress. Above 405 up to 810 starts loading, animates to
        // releaseHeight and returns 0; 0..405 collapses to 0 and returns -1; above 810 returns 1
        // without touching the height, and anything else returns -1. At 1080 px a release at 190
        // px (≈404.8) collapses, while one at 200 px (≈426) loads.
        int ret = 0;
        float myProgress = getCurrentProgress();
        if (myProgress > 405f && myProgress <= 810f) {
            //需要刷新动画
            startLoading();
            animateHeight((int) releaseHeight);
        } else if (myProgress >= 0 && myProgress <= 405f) {
            //直接强制隐藏
            ret = -1;
            animateHeight(0);
        } else {
            //需要复原动画
            ret = myProgress > 810 ? 1 : -1;
        }
        return ret;
    }

    @Override
    public void onComplete() {
        // The checkmark is shown first so that draw takes the complete branch while the height
        // animates down to 0.
        showComplete();
        animateHeightAndReset(0);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        // Reads the layout-param height that setVisibleHeight writes, so it has the same need for
        // existing layout params.
        return getLayoutParams().height;
    }

    /**
     * Runs a 400 ms bounced view animation whose only effect is feeding animatedFraction to
     * drawArrowFold. Zeroing the fraction first keeps a value left by another animation from being
     * drawn before the first tick.
     */
    public void startBounceAnimation() {
        animatedFraction = 0f;
        FractionAnimation bounceAnimator = new FractionAnimation();
        bounceAnimator.setAnimationListener(new GapBounceAnimationListener(this));
        bounceAnimator.setDuration(400);
        bounceAnimator.setInterpolator(new BounceInterpolator());
        startAnimation(bounceAnimator);
    }

    /**
     * A 200 ms accelerate-decelerate run whose fraction drives drawFadingArrow, started once as
     * progress enters 450–490 on the way back.
     */
    public void startShrinkAnimation() {
        animatedFraction = 0f;
        FractionAnimation animation = new FractionAnimation();
        animation.setAnimationListener(new GapShrinkAnimationListener(this));
        animation.setDuration(200);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        startAnimation(animation);
    }

    private void animateHeight(int height) {
        // Animates from the current layout height to the target over 400 ms, decelerating, and
        // passes each value to GapExpandUpdateListener.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), height);
        animator.setDuration(400).start();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new GapExpandUpdateListener(this));
        animator.start();
    }

    private void animateHeightAndReset(int height) {
        // Same as animateHeight, but with GapHeightUpdateListener for values and
        // GapAnimatorListener for lifecycle events; only onComplete calls it.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), height);
        animator.setDuration(400).start();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new GapHeightUpdateListener(this));
        animator.addListener(new GapAnimatorListener(this));
        animator.start();
    }

    /**
     * These flags override the pull stage in draw: startLoading sets refreshing, showComplete sets
     * complete, and reset clears both.
     */
    boolean refreshing = false;
    boolean complete = false;

    public void startLoading() {
        // Any running view animation, such as a bounce, is cancelled and cleared so its fraction
        // stops driving draw before the loading animation takes over animatedFraction.
        Animation animation = getAnimation();
        if (null != animation) {
            animation.cancel();
        }
        clearAnimation();
        refreshing = true;
        animatedFraction = 0f;
        FractionAnimation loadingAnimator = new FractionAnimation();
        loadingAnimator.setDuration(600);
        // 600 ms linear cycles restarted up to Integer.MAX_VALUE times; each cycle turns the
        // loading arc once.
        loadingAnimator.setRepeatCount(Integer.MAX_VALUE);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.setRepeatMode(Animation.RESTART);
        startAnimation(loadingAnimator);
    }

    public void showComplete() {
        // Stops the loading animation. The explicit invalidate is needed because no animation is
        // left to trigger a redraw.
        Animation animation = getAnimation();
        if (null != animation) {
            animation.cancel();
        }
        clearAnimation();
        refreshing = false;
        complete = true;
        invalidate();
    }

    public float getCurrentProgress() {
        return progress;
    }

    public void reset() {
        // Stops any animation and clears refreshing, complete and bounceDone so setProgress
        // accepts input again. progress, state, reachedMax and reboundDone keep their values.
        Animation animation = getAnimation();
        if (null != animation) {
            animation.cancel();
        }
        clearAnimation();
        refreshing = false;
        complete = false;
        bounceDone = false;
    }

    /**
     * A view Animation used as a clock. The base Animation.applyTransformation leaves the
     * Transformation unchanged, so the view is neither moved nor faded; each step just copies the
     * interpolated time into animatedFraction and schedules a redraw.
     */
    private class FractionAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (debug) {
                Log.e(tag, "interpolatedTime-->" + interpolatedTime);
            }
            animatedFraction = interpolatedTime;
            invalidate();
        }
    }
}
