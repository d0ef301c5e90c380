/*
 * Stand-in for MPAndroidChart 3.0's IAxisValueFormatter: a(value, axis) = getFormattedValue, the
 * text of an axis label.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String a(float value, AxisBase axis);
}
