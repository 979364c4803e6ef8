package com.lordalia.xiaoy.remote.model;

/**
 * One touch-pad event, sent to the box as JSON: the event type (1 down, 3 up, 4 repeated while
 * held), the pad size, the anchor (thumb-stick centre or second finger) and its time, the
 * current touch position, and the down time and down position of the gesture.
 */
public class Point {

    public int type;
    public int width;
    public int height;
    public float anchorX;
    public float anchorY;
    public long time;
    public float touchX;
    public float touchY;
    public long downTime;
    public float downX;
    public float downY;

    public Point(int type, int width, int height, float anchorX, float anchorY, long time,
                 float touchX, float touchY, long downTime, float downX, float downY) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.time = time;
        this.touchX = touchX;
        this.touchY = touchY;
        this.downTime = downTime;
        this.downX = downX;
        this.downY = downY;
    }
}
