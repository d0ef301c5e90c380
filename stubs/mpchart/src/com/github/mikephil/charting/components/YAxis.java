/*
 * Stand-in for MPAndroidChart 3.0's YAxis: the left or right axis (AxisDependency), its labels
 * outside the chart (YAxisLabelPosition). Its range leaves 10% of the data range free above and
 * below the data.
 */
package com.github.mikephil.charting.components;

public class YAxis extends com.github.mikephil.charting.components.AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    /** The labels are always drawn outside the chart. */
    public void setPosition(YAxisLabelPosition position) {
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
