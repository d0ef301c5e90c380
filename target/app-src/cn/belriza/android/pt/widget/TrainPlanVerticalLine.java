package cn.belriza.android.pt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.belriza.android.pt.utils.ViewUtils;

/**
 * Timeline segment: dashed lines above and below a node drawn at a fixed 55dp from the top.
 */
public class TrainPlanVerticalLine extends View {


    private int lineColor = 0xFF19191A;
    private Paint fillPaint;
    private Paint strokePaint;
    private int circleFillColor = 0xFF36373A;
    private int altCircleColor = 0xFF20D38F;
    private Path path;
    private int outerRadius;
    private DashPathEffect dashEffect;
    private int innerRadius;
    private boolean topLineAvailable = true;
    private boolean bottomLineAvailable = true;
    private boolean circleDef = true;

    public TrainPlanVerticalLine(Context context) {
        super(context, null);
        initPaints();
    }

    public TrainPlanVerticalLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }


    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // The dashed lines are 1dp wide; dpToPx truncates, so 1dp at density 2.75 gives 2px.
        strokePaint.setStrokeWidth(dpToPx(1));
        path = new Path();
        // Dash and gap are each 4dp long.
        float dashPadding = ViewUtils.INSTANCE.dp2px(getContext(), 4);
        //创建一个点效果的路径
        dashEffect = new DashPathEffect(new float[]{dashPadding, dashPadding}, 0);
        strokePaint.setPathEffect(dashEffect);
        innerRadius = ViewUtils.INSTANCE.dp2px(getContext(), 4);
        outerRadius = ViewUtils.INSTANCE.dp2px(getContext(), 9);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getTop();
        int left = getLeft();
        int right = getRight();
        int bottom = getBottom();


        // Integer half of the width; for example, width 25 gives centre x 12.
        int centerX = (right - left) / 2;
        // The node sits at a fixed 55dp whatever the view height, so the top line is always that
        // long.
        int centerY = dpToPx(55);
        strokePaint.setColor(lineColor);

        if (topLineAvailable) {
            //绘制第一条竖线
            path.reset();
            path.moveTo(centerX, 0);
            path.lineTo(centerX, centerY);
            canvas.drawPath(path, strokePaint);
        }
        if (bottomLineAvailable) {

            //绘制第二条竖线
            path.reset();
            path.moveTo(centerX, centerY);
            path.lineTo(centerX, bottom);
            canvas.drawPath(path, strokePaint);
        }
        // fillPaint changes style and stroke width within this block, so each branch sets the
        // style before every circle it draws.
        if (circleDef) {
            //绘制一个圆形
            fillPaint.setColor(circleFillColor);
            fillPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);
            fillPaint.setColor(lineColor);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(ViewUtils.INSTANCE.dp2px(getContext(), 1));
            canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);
        } else {
            // Highlighted node: a translucent 9dp halo, a solid 4dp centre and a 1dp outer ring.
            fillPaint.setColor(0x4D20D38F);
            fillPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, outerRadius, fillPaint);

            fillPaint.setColor(altCircleColor);
            canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);

            fillPaint.setColor(altCircleColor);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(ViewUtils.INSTANCE.dp2px(getContext(), 1));
            canvas.drawCircle(centerX, centerY, outerRadius, fillPaint);
        }
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * These setters do not invalidate; a change shows on the next onDraw.
     */
    public void setTopLineAvaiable(boolean topLineAvaiable) {
        this.topLineAvailable = topLineAvaiable;
    }

    public void setBottomLineAvaiable(boolean bottomLineAvaiable) {
        this.bottomLineAvailable = bottomLineAvaiable;
    }

    public void setCircleDef(boolean circleDef) {
        this.circleDef = circleDef;
    }
}
