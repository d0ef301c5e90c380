/*
 * Stand-in for MPAndroidChart 3.0's Easing (obfuscated com.github.mikephil.charting.a.b_2) with its
 * EasingOption enum (b_3), holding the one easing the app animates with.
 */
package com.github.mikephil.charting.a;

import android.animation.TimeInterpolator;

public class b_2 {

    public enum b_3 {
        EaseOutCirc
    }

    public static TimeInterpolator getEasingFunctionFromOption(b_3 option) {
        switch (option) {
            case EaseOutCirc:
            default:
                return t -> (float) Math.sqrt(1f - (t - 1f) * (t - 1f));
        }
    }
}
