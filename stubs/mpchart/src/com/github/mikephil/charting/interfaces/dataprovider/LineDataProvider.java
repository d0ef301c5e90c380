/*
 * Stand-in for MPAndroidChart 3.0's LineDataProvider:
 * what a line renderer asks of its chart.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();

    com.github.mikephil.charting.utils.Transformer getTransformer(YAxis.AxisDependency dependency);

    float getLowestVisibleX();

    float getHighestVisibleX();

    float getYChartMin();

    float getYChartMax();
}
