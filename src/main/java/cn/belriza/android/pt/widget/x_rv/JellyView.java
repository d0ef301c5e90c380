/*
 * Draws a filled shape across the top of the view: a band minHeight pixels deep whose lower edge
 * bulges down along a quadratic curve set by jellyHeight, in the colour given to setJellyColor.
 * The height setters do not call invalidate, so a redraw has to be requested separately.
 */
package cn.belriza.android.pt.widget.x_rv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 绘制果冻效果的视图
 */
public class JellyView extends View {


    public JellyView(Context context) {
        super(context);
        init();
    }

    public JellyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public JellyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    Path path;
    Paint paint;
    private void init() {
        if(isInEditMode()) {
            return;
        }
        path = new Path();
        paint = new Paint();
        paint.setColor(getContext().getResources().getColor(android.R.color.holo_blue_bright));
        paint.setAntiAlias(true);
    }

    public void setJellyColor(int color) {
        paint.setColor(color);
    }

    //最小的高度
    private int minHeight = 0;
    //果冻的高度
    private int jellyHeight = 0;


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.lineTo(0, minHeight);
        // The control point sits at the horizontal centre, minHeight + jellyHeight down; with
        // minHeight 20 and jellyHeight 40 the curve's deepest point is 40 px, halfway to the
        // control point at 60.
        path.quadTo(getMeasuredWidth() / 2, minHeight + jellyHeight, getMeasuredWidth(), minHeight);
        path.lineTo(getMeasuredWidth(), 0);
        canvas.drawPath(path, paint);
    }


    /**
     * Replaces View's minimum-height handling and only stores the band depth used in onDraw.
     */
    @Override
    public void setMinimumHeight(int height) {
        this.minHeight = height;
    }


    public void setJellyHeight(int height) {
        this.jellyHeight = height;
    }

    @Override
    public int getMinimumHeight() {
        return minHeight;
    }

    public int getJellyHeight() {
        return jellyHeight;
    }
}
