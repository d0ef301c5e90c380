/*
 * Stand-in for MPAndroidChart 3.0's ViewPortHandler:
 * the chart's size and its content rectangle (the chart less the offsets).
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF content = new RectF();
    private float chartWidth;
    private float chartHeight;

    /**
     * Only the size is stored: the content rectangle keeps its old edges until restrainViewPort is
     * called. MPAndroidChart re-applies the current offsets to the new size here.
     */
    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        content.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public RectF getContentRect() {
        return content;
    }

    public float contentLeft() {
        return content.left;
    }

    public float contentRight() {
        return content.right;
    }

    public float contentTop() {
        return content.top;
    }

    public float contentBottom() {
        return content.bottom;
    }

    public float contentWidth() {
        return content.width();
    }

    public float contentHeight() {
        return content.height();
    }

    public float offsetRight() {
        return chartWidth - content.right;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public boolean isInBoundsLeft(float x) {
        return content.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        x = (float) ((int) (x * 100.f)) / 100.f;
        return content.right >= x - 1;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsY(float y) {
        y = (float) ((int) (y * 100.f)) / 100.f;
        return content.top <= y + 1 && content.bottom >= y - 1;
    }
}
