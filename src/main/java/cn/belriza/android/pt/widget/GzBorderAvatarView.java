/*
 * CircleImageView that strokes a circle on top of its own drawing, by default 1 pixel wide in
 * light grey; the two setters change the stroke and redraw.
 */
package cn.belriza.android.pt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 圆形绘制类
 */
public class GzBorderAvatarView extends CircleImageView {

    private Paint strokePaint;
    private int strokeColor;
    private int strokeWidth;

    public GzBorderAvatarView(Context context) {
        super(context);
        initPaint(context);
    }

    private void initPaint(Context context) {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokeColor = 0xffE3E1E1;
        // Width in pixels, not dp.
        strokeWidth = 1;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas, getWidth(), getHeight());
    }


    private void drawBorder(Canvas canvas, int width, int height) {
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        // The centre is half the width and half the height, and the radius is half the width; a
        // 100×100 view gets a circle at (50,50) with radius 50.
        canvas.drawCircle(width >> 1, height >> 1, width >> 1, strokePaint);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

}
