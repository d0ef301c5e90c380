package cn.belriza.android.pt.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 行内文字 设置文字大小, 设置 TextView 文本居中垂直方向显示
 */
public class GzSpanCenterVertical extends ReplacementSpan {
    /**
     * 0 means the source paint's color is kept. Only the three-argument constructor sets this
     * field.
     */
    private int fontSizeSp;         //字体大小 sp
    private int fontColor;          //字体颜色
    private Context context;        //上下文

    public GzSpanCenterVertical(Context context, int fontSizeSp) {
        this.fontSizeSp = fontSizeSp;
        this.context = context;
    }

    public GzSpanCenterVertical(Context context, int fontSizeSp, int fontColor) {
        this.fontSizeSp = fontSizeSp;
        this.context = context;
        this.fontColor = fontColor;
    }

    /**
     * Width is measured with the resized paint. fontMetricsInt is left unchanged, so the line
     * height follows the surrounding text.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fontMetricsInt) {
        CharSequence charSequence = text.subSequence(start, end);
        TextPaint textPaint = getCustomTextPaint(paint);
        return (int) textPaint.measureText(charSequence.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        CharSequence charSequence = text.subSequence(start, end);
        TextPaint textPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        // Moves the baseline so the text's centre lands on the line's centre. With top 0, bottom
        // 40, ascent -30, descent 8 and y 30: 19 - 20 = -1, so the text is drawn at 31.
        canvas.drawText(charSequence.toString(), x, y - ((metrics.descent + y + y + metrics.ascent) / 2 - (bottom + top) / 2), textPaint);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint textPaint = new TextPaint(srcPaint);
        textPaint.setTextSize(ViewUtils.INSTANCE.sp2px(context, fontSizeSp));
        // A color of 0 cannot be applied. It falls back to the source paint's color.
        if (0 != fontColor) textPaint.setColor(fontColor);
        return textPaint;
    }
}
