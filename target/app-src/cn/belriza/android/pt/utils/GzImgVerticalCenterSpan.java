package cn.belriza.android.pt.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * <pre>
 * Description : 自定义 ImageSpan，用于解决Span中的图片与文字不能正常居中对齐的问题
 *      建议使用方法如下：
 *      //需要插入图片的区域
 *      ImageSpan span = new GzImgVerticalCenterSpan(context, res);
 *      SpannableString spannableString = new SpannableString( "img" );
 *      spannableString.setSpan( span, 0, "img".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
 *      etMsg.setText( spannableString );

 * </pre>
 */

public class GzImgVerticalCenterSpan
        extends ImageSpan
{
    public GzImgVerticalCenterSpan(Drawable d)
    {
        super(d);
    }

    public GzImgVerticalCenterSpan(Context context, int resourceId)
    {
        super(context, resourceId);
    }


    /**
     * 动态计算小图片,以及边界大小.
     */
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fontMetricsInt)
    {
        // The line is sized so the drawable sits centred on the middle of the text. With ascent
        // -28 and descent 8, fontHeight is 36 and centerY is -10. A 40px drawable then gives
        // ascent -30 and bottom 10.
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // fontMetricsInt is null when only the width is asked for.
        if (fontMetricsInt != null) {
            Paint.FontMetrics fmPaint = paint.getFontMetrics();
            int fontHeight = ((int) (fmPaint.descent - fmPaint.ascent));
            int drHeight = rect.bottom - rect.top;
            int centerY = (int) (fmPaint.ascent + fontHeight / 2);

            fontMetricsInt.ascent = centerY - drHeight / 2;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = centerY + drHeight / 2;
            fontMetricsInt.descent = fontMetricsInt.bottom;

        }
        // Width is rect.right, which equals the drawable width only when bounds start at left 0.
        return rect.right;
    }


    /**
     * 自定义 canvas 的位置,图片不显示问题可以在这里进行处理.
     *
     * @param top    top = 当前行第一个ImageSpan的纵坐标.
     * @param bottom bottom = 当前行最后一个ImageSpan的纵坐标.
     * @param x      x = 当前的横坐标.
     * @param y      y  = 当前行最后一个ImageSpan的baseLine坐标.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
    {
        // y + descent - fontHeight/2 is the text centre. With y 100, descent 8 and fontHeight 36
        // that is 90, and a 40px drawable is drawn from 70.
        Drawable drawable = getDrawable();
        // save and restore keep the translate from shifting later drawing.
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        int valign = y + fmPaint.descent - fontHeight / 2 - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.translate(x, valign);
        drawable.draw(canvas);
        canvas.restore();
    }

}
