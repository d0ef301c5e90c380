/*
 * Stand-in for MPAndroidChart 3.0's IValueFormatter: the text drawn above a data point.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex,
                             com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler);
}
