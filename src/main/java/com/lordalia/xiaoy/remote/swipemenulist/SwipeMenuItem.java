/*
 * Holds the settings of one swipe-menu button as plain fields with getters and setters; nothing
 * here checks or draws them. Defaults are width 0, a null title, a 16 sp white title and no
 * background.
 */
package com.lordalia.xiaoy.remote.swipemenulist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: its width in pixels, title, title size (sp) and color, and
 * background.
 */
public class SwipeMenuItem {

    private final Context context;
    /**
     * Width in pixels. It stays 0 until setWidth is called.
     */
    private int width;
    private String title;
    /**
     * In sp.
     */
    private int titleSize = 16;
    private int titleColor = Color.WHITE;
    private Drawable background;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }
}
