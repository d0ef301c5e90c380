/*
 * Pager built on LimitPagerView with a switch, on by default, that gates touch handling.
 */
package cn.belriza.android.pt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import im.unicolas.trollbadgeview.LimitPagerView;

/**
 * viewPager
 */

public class GzPageViewer extends LimitPagerView {

    private boolean scrollEnable = true;

    public GzPageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GzPageViewer(Context context) {
        this(context,null);
    }

    /**
     * 设置是否禁用ViewPager滑动效果
     * @param flag true可滑动
     */
    public void setScrollEnable(boolean flag) {
        scrollEnable = flag;
    }

    /**
     * When switched off, the pager does not consume the gesture, so it never pages on a swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnable) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * When switched off, the pager never takes events from its children, so they receive the full
     * gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    private void init(Context context){

    }
}
