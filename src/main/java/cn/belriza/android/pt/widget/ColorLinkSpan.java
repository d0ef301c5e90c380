package cn.belriza.android.pt.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable text drawn in the given colour without an underline; the subclass says what a tap does.
 */
public abstract class ColorLinkSpan extends ClickableSpan {

    private final int color;

    public ColorLinkSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
