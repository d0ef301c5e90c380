package cn.belriza.android.pt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.belriza.android.pt.utils.ViewUtils;

/**
 * 自定义虚线
 */

public class GzDashLine extends View {

    private Paint paint;
    private Path path;
    /**
     * Read on every draw, so setDashColor changes show on the next invalidate.
     */
    private int dashColor = 0xFF2E2F31;
    private DashPathEffect dashEffect;

    public GzDashLine(Context context) {
        this(context, null);
    }

    public GzDashLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzDashLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        //创建画笔，设置抗锯齿
        paint = new Paint();
        paint.setAntiAlias(true);
        // 画笔设置成描边样式
        paint.setStyle(Paint.Style.STROKE);
        //设置画笔的宽度
        paint.setStrokeWidth(1);
        //创建一个路径
        path = new Path();
        // Dash and gap are each 3dp long and repeat from offset 0.
        float dashPadding = ViewUtils.INSTANCE.dp2px(getContext(), 3);
        //创建一个点效果的路径
        //0表示偏移量
        dashEffect = new DashPathEffect(new float[]{dashPadding, dashPadding}, 0);
        paint.setPathEffect(dashEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置画笔的颜色
        paint.setColor(dashColor);
        //移动到左侧垂直居中的位置
        float y = getHeight() / 2.0F;
        // Reset on every draw so the line follows the current width and height.
        path.reset();
        path.moveTo(0, y);
        //水平绘制一条线
        path.lineTo(getWidth(), y);
        //利用画笔画虚线
        canvas.drawPath(path, paint);
        //关闭路径
        path.close();

    }

    /**
     * 设置虚线的线条颜色
     *
     * @param color 线条颜色
     */
    public void setDashColor(int color) {
        dashColor = color;
        invalidate();
    }
}
