/*
 * Stand-in for MPAndroidChart 3.0's Utils: convertDpToPixel, drawImage (centred on x, y), and the
 * text measures the renderers need.
 */
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class Utils {

    /**
     * Without init this stub scales by the system density. MPAndroidChart's Utils, before init,
     * returns the dp value unchanged.
     */
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    private Utils() {
    }

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return dp * density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(x - width / 2, y - height / 2, x + width - width / 2, y + height - height / 2);
        drawable.draw(canvas);
    }
}
