/*
 * Stand-in for MPAndroidChart 3.0's ChartAnimator (obfuscated com.github.mikephil.charting.a.a_2):
 * the animation phases the renderers scale by, a() = getPhaseY, b() = getPhaseX (both 1 when not
 * animating), and animateX, which runs phase X from 0 to 1 and redraws the chart on every step.
 */
package com.github.mikephil.charting.a;

import android.animation.ValueAnimator;

public class a_2 {

    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public a_2(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float a() {
        return phaseY;
    }

    public float b() {
        return phaseX;
    }

    public void animateX(int durationMillis, b_2.b_3 easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(b_2.getEasingFunctionFromOption(easing));
        animator.addUpdateListener(animation -> phaseX = (float) animation.getAnimatedValue());
        animator.addUpdateListener(listener);
        phaseX = 0f;
        animator.start();
    }
}
