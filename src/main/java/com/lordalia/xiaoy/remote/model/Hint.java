/*
 * Plain holder for one on-screen hint: float and int positions, three int Res values and a
 * direction. The full constructor sets all twelve fields together, while the empty one leaves them
 * at their defaults.
 */
package com.lordalia.xiaoy.remote.model;

public class Hint {
    public float animationX;
    public float animationY;
    public float mtX;
    public float mtY;
    public int mtRes;
    public int arrowRes;
    public int handRes;
    public ORIENTATION orientation; // 方向
    public int a2aX;
    public int a2aY;
    public int handX;
    public int handY;

    public Hint(float animationX, float animationY,
                float mtX, float mtY,
                int mtRes, int arrowRes, int handRes,
                ORIENTATION orientation, int a2aX, int a2aY, int handX, int handY) {
        this.animationX = animationX;
        this.animationY = animationY;
        this.mtX = mtX;
        this.mtY = mtY;
        this.mtRes = mtRes;
        this.arrowRes = arrowRes;
        this.handRes = handRes;
        this.orientation = orientation;
        this.a2aX = a2aX;
        this.a2aY = a2aY;
        this.handX = handX;
        this.handY = handY;
    }

    public Hint() {
    }

    /**
     * NONE gives a hint an explicit "no direction". With the empty constructor, orientation is
     * null instead.
     */
    public enum ORIENTATION {
        TOP, BOTTOM, LEFT, RIGHT, NONE
    }
}
