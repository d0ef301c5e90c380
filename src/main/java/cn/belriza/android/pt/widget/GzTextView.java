/*
 * TextView that trims from its measured height the space the line spacing adds below the last
 * line, so the text box ends at the last line's descent.
 */
package cn.belriza.android.pt.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义行间距
 */
public class GzTextView extends TextView {

    private Context context;
    private Rect textBounds;

    public GzTextView(Context context) {
        this(context,null);
    }

    public GzTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GzTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        textBounds = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newMeasuredHeight = getMeasuredHeight();
        int space = getLastLineSpace();
        newMeasuredHeight -= space;
        setMeasuredDimension(getMeasuredWidth(), newMeasuredHeight);
    }

    /**
     * Returns the pixels to trim. getLineBounds returns the last line's baseline, and adding the
     * font descent gives where its glyphs end. The result is the line's bounds bottom minus that
     * point: bottom 120, baseline 100 and descent 8 give 12. It returns 0 for empty text, or when
     * the measured height differs from the layout height, for example because padding adds to it.
     */
    public int getLastLineSpace() {
        int line = getLineCount() - 1;
        if (line < 0) {
            return 0;
        }
        Layout layout = this.getLayout();
        int lastLineTop = getLineBounds(line, textBounds);
        if (this.getMeasuredHeight() != layout.getHeight()) {
            return 0;
        } else {
            int lastLineHeight = layout.getPaint().getFontMetricsInt().descent + lastLineTop;
            return textBounds.bottom - lastLineHeight;
        }
    }
}
