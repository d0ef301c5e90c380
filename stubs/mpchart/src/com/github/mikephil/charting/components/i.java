/*
 * Stand-in for MPAndroidChart 3.0's YAxis (obfuscated com.github.mikephil.charting.components.i):
 * the left or right axis (i.a_2 = AxisDependency), its labels outside the chart
 * (i.b_2 = YAxisLabelPosition, a(b_2) = setPosition). Its range leaves 10% of the data range free
 * above and below the data.
 */
package com.github.mikephil.charting.components;

public class i extends com.github.mikephil.charting.components.a_2 {

    public enum a_2 {
        LEFT, RIGHT
    }

    public enum b_2 {
        OUTSIDE_CHART
    }

    private final a_2 dependency;

    public i(a_2 dependency) {
        this.dependency = dependency;
    }

    public a_2 getAxisDependency() {
        return dependency;
    }

    /** The labels are always drawn outside the chart. */
    public void a(b_2 position) {
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        if (dataMin == dataMax) {
            dataMin -= 1f;
            dataMax += 1f;
        }
        float space = (dataMax - dataMin) * 0.1f;
        super.calculate(dataMin - space, dataMax + space);
    }
}
