package cn.belriza.android.pt.widget.x_rv.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import cn.belriza.android.pt.utils.ViewUtils;

/**
 * Spinning loading indicator for the list header and footer: a ring of dots whose brightest dot
 * goes round once a second.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        super(context);
        paint.setColor(0xFFC0C0C0);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Every style id draws the same spinner, so the id changes nothing on screen.
     */
    public void setIndicatorId(int indicatorId) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = ViewUtils.INSTANCE.dp2px(getContext(), 24f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dot = Math.min(cx, cy) / 5f;
        float radius = Math.min(cx, cy) - dot;
        int alpha = paint.getAlpha();
        // The lead dot moves one place every 1000 / DOTS ms; the others fade behind it.
        int lead = (int) (SystemClock.uptimeMillis() / (1000 / DOTS) % DOTS);
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            int age = (lead - i + DOTS) % DOTS;
            paint.setAlpha(alpha * (DOTS - age) / DOTS);
            canvas.drawCircle(cx + (float) (radius * Math.sin(angle)), cy - (float) (radius * Math.cos(angle)), dot, paint);
        }
        paint.setAlpha(alpha);
        // Keeps turning only while it can be seen.
        if (isShown()) {
            postInvalidateDelayed(1000 / DOTS);
        }
    }
}
