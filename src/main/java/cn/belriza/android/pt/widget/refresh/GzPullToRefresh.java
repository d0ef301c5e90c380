package cn.belriza.android.pt.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import cn.belriza.android.pt.R;

/**
 * The app's pull-to-refresh for its dark pages (layout_fm_mine, layout_fm_demixing_member_home).
 */
public class GzPullToRefresh extends PullRefreshLayout {

    public GzPullToRefresh(Context context) {
        this(context, null);
    }

    public GzPullToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Gives the header and footer hints the same light grey as the list spinners, readable on the
     * dark background.
     */
    public void init() {
        int color = getResources().getColor(R.color.color_grey_75);
        headerView.setTextColor(color);
        footerView.setTextColor(color);
    }
}
