/*
 * Stand-in for MPAndroidChart 3.0's IAxisValueFormatter (obfuscated
 * com.github.mikephil.charting.c.d): a(value, axis) = getFormattedValue, the text of an axis label.
 */
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.a_2;

public interface d {

    String a(float value, a_2 axis);
}
