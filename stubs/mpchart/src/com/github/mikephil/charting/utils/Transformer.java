/*
 * Stand-in for MPAndroidChart 3.0's Transformer: maps chart values to pixels of the content
 * rectangle for the visible x range and the axis y range. generateTransformedValuesLine gives the
 * pixel positions of the entries from..from+(to-from)*phaseX, y scaled by phaseY.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class Transformer {

    private final Matrix valueToPixel = new Matrix();

    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange, ViewPortHandler viewPort) {
        valueToPixel.reset();
        valueToPixel.setTranslate(-xMin, -yMin);
        valueToPixel.postScale(viewPort.contentWidth() / xRange, -viewPort.contentHeight() / yRange);
        valueToPixel.postTranslate(viewPort.contentLeft(), viewPort.contentBottom());
    }

    public void pointValuesToPixel(float[] points) {
        valueToPixel.mapPoints(points);
    }

    public void pathValueToPixel(Path path) {
        path.transform(valueToPixel);
    }

    public float[] generateTransformedValuesLine(ILineDataSet set, float phaseX, float phaseY, int from, int to) {
        int count = ((int) ((to - from) * phaseX) + 1) * 2;
        if (count < 0) count = 0;
        float[] points = new float[count];
        for (int k = 0; k < count; k += 2) {
            Entry entry = set.getEntryForIndex(k / 2 + from);
            if (entry != null) {
                points[k] = entry.getX();
                points[k + 1] = entry.getY() * phaseY;
            }
        }
        pointValuesToPixel(points);
        return points;
    }
}
