/*
 * Stand-in for TrollBadgeView's LabelView: an icon drawn centred and scaled to the view's height,
 * with a label at the icon's top-right corner. Label mode 1 is the red dot; the other modes carry
 * text, which no caller sets, so they draw no label. setLabelViewVisiable shows or hides the label.
 */
package im.unicolas.trollbadgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class LabelView extends View {

    private static final int MODE_DOT = 1;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable icon;
    private int labelMode;
    private boolean labelVisible = true;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(Color.RED);
    }

    public void setLabelMode(int mode) {
        labelMode = mode;
        invalidate();
    }

    public void setLabelViewVisiable(boolean visible) {
        labelVisible = visible;
        invalidate();
    }

    public void setBitmap4Icon(Bitmap bitmap) {
        setIcon(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    public void setBitmap4Icon(int resId) {
        setIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    private void setIcon(Drawable drawable) {
        icon = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentW <= 0 || contentH <= 0) return;

        // The icon keeps its aspect ratio and fills the height (or the width, if that is smaller).
        int iconH = contentH;
        int iconW = contentH;
        if (icon != null && icon.getIntrinsicWidth() > 0 && icon.getIntrinsicHeight() > 0) {
            iconW = Math.round(contentH * icon.getIntrinsicWidth() / (float) icon.getIntrinsicHeight());
        }
        if (iconW > contentW) {
            iconH = Math.round(iconH * contentW / (float) iconW);
            iconW = contentW;
        }
        int left = getPaddingLeft() + (contentW - iconW) / 2;
        int top = getPaddingTop() + (contentH - iconH) / 2;
        if (icon != null) {
            icon.setBounds(left, top, left + iconW, top + iconH);
            icon.draw(canvas);
        }

        if (labelVisible && labelMode == MODE_DOT) {
            float radius = 4 * getResources().getDisplayMetrics().density;
            float cx = Math.min(left + iconW, getWidth() - radius);
            float cy = Math.max(top, radius);
            canvas.drawCircle(cx, cy, radius, labelPaint);
        }
    }
}
