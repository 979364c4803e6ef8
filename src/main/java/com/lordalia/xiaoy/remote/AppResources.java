package com.lordalia.xiaoy.remote;

/**
 * Styleable arrays that widgets read by index.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final class SlideStyleable {
        public static final int[] SlideView = R.styleable.SlideView;

        private SlideStyleable() {
        }
    }
}
