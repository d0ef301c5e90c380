/*
 * Stand-in for MPAndroidChart 3.0's ChartAnimator:
 * the animation phases the renderers scale by (both 1 when not animating), and animateX, which
 * runs phase X from 0 to 1 and redraws the chart on every step.
 */
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        animator.addUpdateListener(animation -> phaseX = (float) animation.getAnimatedValue());
        animator.addUpdateListener(listener);
        phaseX = 0f;
        animator.start();
    }
}
