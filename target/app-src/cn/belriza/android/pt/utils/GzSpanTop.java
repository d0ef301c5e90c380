package cn.belriza.android.pt.utils;

import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 行内文字 设置文字大小, 设置 TextView 文本 明细向上移动
 */
public class GzSpanTop extends MetricAffectingSpan {

    /**
     * Factor applied to the current text size, e.g. 0.5 halves it.
     */
    private final float mProportion;

    public GzSpanTop(float proportion) {
        mProportion = proportion;

    }

    public float getSizeChange() {
        return mProportion;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        updateAnyState(ds);

    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        updateAnyState(paint);
    }

    /**
     * Runs for both measuring and drawing, so the width matches the drawn size. Shrinking "1A"
     * from 30px to 15px tall gives -30 + 15 + 4 = -11, which lifts the text 11px.
     */
    private void updateAnyState(TextPaint ds) {
        final Rect r1 = new Rect();
        final Rect r2 = new Rect();
        ds.getTextBounds("1A", 0, 2, r1);
        float textSize = ds.getTextSize();
        ds.setTextSize(textSize * mProportion);
        ds.getTextBounds("1A", 0, 2, r2);
        int marginTop = r1.top - r1.bottom + (r2.bottom - r2.top) + 4;
        ds.baselineShift += marginTop;
    }

}
