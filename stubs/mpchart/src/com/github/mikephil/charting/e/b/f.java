/*
 * Stand-in for MPAndroidChart 3.0's ILineDataSet (obfuscated com.github.mikephil.charting.e.b.f),
 * with the app's names: L() = isDrawCirclesEnabled, P() = getCircleHoleColor, H() = getCircleRadius,
 * I() = getCircleHoleRadius, Q() = isDrawCircleHoleEnabled, N() = getCircleColorCount,
 * g(index) = getCircleColor.
 */
package com.github.mikephil.charting.e.b;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.l;

public interface f extends e {

    boolean L();

    int P();

    float H();

    float I();

    boolean Q();

    int N();

    int g(int index);

    l.a_2 getMode();

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();
}
