/*
 * Ease-out cubic curve f(t) = (t−1)³ + 1, so f(0)=0, f(0.5)=0.875 and f(1)=1.
 */
package com.lordalia.xiaoy.remote.widget;

import android.view.animation.Interpolator;

final class EaseOutCubicInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return ((input -= 1.0f) * input * input + 1.0f);
    }

}
