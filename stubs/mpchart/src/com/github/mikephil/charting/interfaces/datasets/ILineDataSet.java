/*
 * Stand-in for MPAndroidChart 3.0's ILineDataSet, with the app's names: L() = isDrawCirclesEnabled, P() = getCircleHoleColor, H() = getCircleRadius,
 * I() = getCircleHoleRadius, Q() = isDrawCircleHoleEnabled, N() = getCircleColorCount,
 * g(index) = getCircleColor.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet {

    boolean L();

    int P();

    float H();

    float I();

    boolean Q();

    int N();

    int g(int index);

    LineDataSet.Mode getMode();

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();
}
