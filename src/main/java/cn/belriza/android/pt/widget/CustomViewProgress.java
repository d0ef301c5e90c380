/*
 * Draws a horizontal bar with fully rounded ends. The background colour fills the clipped pill
 * shape, then each colour is drawn left to right as a segment whose width is its ratio of the view
 * width. setData supplies the parallel arrays and triggers a redraw; until it is called, only the
 * background is drawn.
 */
package cn.belriza.android.pt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.belriza.android.pt.R;

/**
 * 自定义View进度条
 */
public class CustomViewProgress extends View {

    private Paint paint;
    /**
     * 各个颜色
     */
    private int[] colors;
    /**
     * 各个颜色占比
     */
    private double[] ratios;
    private int backgroundColor;

    public CustomViewProgress(Context context) {
        super(context);
        init();
    }

    public CustomViewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        backgroundColor = getResources().getColor(R.color.home_color_bg_black);
        paint.setAntiAlias(true);// 去除锯齿
    }

    public void setData(int[] colors, double[] ratios) {
        // Arrays of different lengths are ignored, and the previous data stays in place.
        if (colors.length == ratios.length) {
            this.colors = colors;
            this.ratios = ratios;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes both ends semicircular.
        int radius = getHeight() / 2;
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        // 全局背景
        paint.setColor(backgroundColor);
        canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), paint);
        if (colors == null || ratios == null) {
            return;
        }

        float offset = 0;
        float width;
        int height = getHeight();
        for (int i = 0; i < colors.length; i++) {
            width = (float) (getWidth() * ratios[i]);
            // Zero or negative ratios draw nothing and do not move the offset. For a width of 200
            // and ratios {0.25, 0, 0.5}, segments cover 0–50 and 50–150, and the background shows
            // from 150 to 200.
            if (ratios[i] > 0) {
                paint.setColor(getResources().getColor(colors[i]));
                canvas.drawRect(new RectF(offset, 0, width + offset, height), paint);
                offset += getWidth() * ratios[i];
            }
        }
    }
}
