/*
 * Stand-in for MPAndroidChart 3.0's LineDataProvider (obfuscated com.github.mikephil.charting.e.a.g):
 * what a line renderer asks of its chart. a(dependency) = getTransformer.
 */
package com.github.mikephil.charting.e.a;

import com.github.mikephil.charting.components.i;
import com.github.mikephil.charting.data.k;

public interface g {

    k getLineData();

    com.github.mikephil.charting.j.g a(i.a_2 dependency);

    float getLowestVisibleX();

    float getHighestVisibleX();

    float getYChartMin();

    float getYChartMax();
}
