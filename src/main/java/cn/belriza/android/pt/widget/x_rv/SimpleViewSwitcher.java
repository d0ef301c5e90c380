/*
 * A plain ViewGroup that sizes itself to its largest child and puts every child at its top-left
 * corner; setView clears the children before adding, so it normally shows one.
 */
package cn.belriza.android.pt.widget.x_rv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one child at a time; setView swaps it. Used for the progress indicator of the list header
 * and footer.
 */
public class SimpleViewSwitcher extends ViewGroup {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public void setView(View view) {
        // After this call, the given view is the only child.
        removeAllViews();
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize keeps the children's size unless the spec limits it. For example, a 24px
        // child under AT_MOST 20 gives 20.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are not centred: the l, t, r, b bounds go unused.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
