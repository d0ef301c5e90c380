package cn.belriza.android.pt.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span 行内文字,设置字体
 */
public class GzSpanTypeface extends TypefaceSpan {

    /**
     * -1 means the paint's size or color is left as it is. A textColor of -1, which is opaque
     * white, therefore has no effect.
     */
    private int textSize = -1;
    private int textColor = -1;

    private final Typeface typeface;

    /**
     * bold is only the family name handed to TypefaceSpan. The given typeface replaces it after
     * super runs.
     */
    public GzSpanTypeface(String bold, Typeface typeface) {
        super(bold);
        this.typeface = typeface;
    }

    public GzSpanTypeface(String bold, Typeface typeface, int textSize) {
        super(bold);
        this.typeface = typeface;
        this.textSize = textSize;
    }

    public GzSpanTypeface(String bold, Typeface typeface, int textSize, int textColor) {
        super(bold);
        this.typeface = typeface;
        this.textSize = textSize;
        this.textColor = textColor;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first, so the custom typeface, size and color override what TypefaceSpan set.
        super.updateDrawState(ds);
        applyCustomTypeFace(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        super.updateMeasureState(paint);
        applyCustomTypeFace(paint, typeface);
    }

    private void applyCustomTypeFace(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the old typeface had but tf lacks are imitated: bold by fake bold text, italic by
        // a -0.25 skew.
        int fake = oldStyle & ~tf.getStyle();//判断是否加粗或者斜体
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);//斜体时控制偏斜度
        }
        if(textSize != -1){
            // Paint sizes are in pixels, not sp.
            paint.setTextSize(textSize);
        }
        if(textColor != -1){
            paint.setColor(textColor);
        }
        paint.setTypeface(tf);
    }
}
