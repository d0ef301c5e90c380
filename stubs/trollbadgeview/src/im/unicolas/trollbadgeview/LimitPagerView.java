/*
 * Stand-in for TrollBadgeView's LimitPagerView, the library's ViewPager (not served), here an
 * AndroidX ViewPager. The library's version also accepts an offscreen page limit of 0; every caller
 * asks for one page or more, which ViewPager itself honours, so that part is not rebuilt.
 */
package im.unicolas.trollbadgeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LimitPagerView extends ViewPager {

    public LimitPagerView(Context context) {
        super(context);
    }

    public LimitPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
