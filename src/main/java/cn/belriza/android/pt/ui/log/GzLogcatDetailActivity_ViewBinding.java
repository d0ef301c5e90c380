/*
 * Binds GzLogcatDetailActivity with ButterKnife. The constructor finds the title bar and the three
 * detail text views, assigns them to the activity's fields and routes back-button clicks to
 * onViewClicked. unbind reverses all of it, and it may run once.
 */
package cn.belriza.android.pt.ui.log;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

public class GzLogcatDetailActivity_ViewBinding implements Unbinder {
    private GzLogcatDetailActivity target;

    /**
     * Kept apart from the field so unbind can remove the click listener after the activity's own
     * references are cleared.
     */
    private View viewBack;

    public GzLogcatDetailActivity_ViewBinding(final GzLogcatDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        viewBack = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.agldTvDomain = Utils.findRequiredViewAsType(source, R.id.agld_tv_domain, "field 'agldTvDomain'", TextView.class);
        target.agldTvHeader = Utils.findRequiredViewAsType(source, R.id.agld_tv_header, "field 'agldTvHeader'", TextView.class);
        target.agldTvBody = Utils.findRequiredViewAsType(source, R.id.agld_tv_body, "field 'agldTvBody'", TextView.class);
    }

    @Override
    public void unbind() {
        GzLogcatDetailActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.agldTvDomain = null;
        target.agldTvHeader = null;
        target.agldTvBody = null;

        // Removing the listener drops the reference to the activity that the listener holds.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
