/*
 * Rounds an ImageView's corners by clipping: the radius is fixed at construction, and each draw
 * rebuilds a rounded-rectangle path from the current size and draws the image inside it.
 */
package cn.belriza.android.pt.widget.round_img;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.belriza.android.pt.utils.ViewUtils;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (5dp).
 */
public class CornerImageView extends ImageView {

    /**
     * Reused on every draw, so drawing allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = ViewUtils.INSTANCE.dp2px(context, 5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without the reset, each frame would add another rectangle to the path.
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving first lets the clip be undone once the image is drawn.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
