/*
 * Stand-in for MPAndroidChart 3.0's Easing with its EasingOption enum, holding the one easing the
 * app animates with.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption {
        EaseOutCirc
    }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption option) {
        switch (option) {
            case EaseOutCirc:
            default:
                return t -> (float) Math.sqrt(1f - (t - 1f) * (t - 1f));
        }
    }
}
