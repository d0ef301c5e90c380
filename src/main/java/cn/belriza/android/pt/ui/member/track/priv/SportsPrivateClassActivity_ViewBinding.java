/*
 * Connects the activity's view fields to the views in the inflated layout by id, and fails with a
 * described error when a required id is missing or has the wrong type. The title and the month
 * label also get click listeners that forward to the activity's onViewClicked. Those two views are
 * kept so unbind can detach their listeners after clearing every field it set.
 */
package cn.belriza.android.pt.ui.member.track.priv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class SportsPrivateClassActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    private SportsPrivateClassActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View titleTvView;
    private View pickTimeView;


    public SportsPrivateClassActivity_ViewBinding(SportsPrivateClassActivity target, View source) {
        this.target = target;

        target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source,
                R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        // Looked up as a plain View first because the same view feeds both the field and the click
        // listener. The description string goes into the error when the id is absent.
        View layoutTitleTvTitle = Utils.findRequiredView(source,
                R.id.layout_title_tv_title, "field 'layoutTitleTvTitle' and method 'onViewClicked'");
        target.layoutTitleTvTitle = Utils.castView(layoutTitleTvTitle,
                R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        titleTvView = layoutTitleTvTitle;
        // DebouncingOnClickListener drops rapid repeat taps. Both listeners call onViewClicked,
        // which switches on the view id.
        layoutTitleTvTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source,
                R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source,
                R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.llTopBgView = Utils.findRequiredViewAsType(source,
                R.id.ll_top_bg_view, "field 'llTopBgView'", LinearLayout.class);
        target.flTabTitleInfo = Utils.findRequiredViewAsType(source,
                R.id.fl_tab_title_info, "field 'flTabTitleInfo'", FrameLayout.class);
        target.itemSportsPrivateClassRefresh = Utils.findRequiredViewAsType(source,
                R.id.item_sports_private_class_refresh, "field 'itemSportsPrivateClassRefresh'",
                GzRefreshLayout.class);

        target.tvSportsPrivateClassSportsCount = Utils.findRequiredViewAsType(source,
                R.id.tv_sports_private_class_sports_count, "field 'tvSportsPrivateClassSportsCount'", TextView.class);
        target.tvSportsPrivateClassSportsValue = Utils.findRequiredViewAsType(source,
                R.id.tv_sports_private_class_sports_value, "field 'tvSportsPrivateClassSportsValue'", TextView.class);
        View tvSportsPrivateClassPickTime = Utils.findRequiredView(source,
                R.id.tv_sports_private_class_pick_time, "field 'tvSportsPrivateClassPickTime' and method 'onViewClicked'");
        target.tvSportsPrivateClassPickTime = Utils.castView(tvSportsPrivateClassPickTime,
                R.id.tv_sports_private_class_pick_time, "field 'tvSportsPrivateClassPickTime'", TextView.class);
        pickTimeView = tvSportsPrivateClassPickTime;
        tvSportsPrivateClassPickTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    /**
     * Allowed once per binding. It releases the target before clearing fields, so the check above
     * catches a repeated call.
     */
    @Override
    public void unbind() {
        SportsPrivateClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor so the activity stops referring to its views.
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.llTopBgView = null;
        target.flTabTitleInfo = null;
        target.itemSportsPrivateClassRefresh = null;

        target.tvSportsPrivateClassSportsCount = null;
        target.tvSportsPrivateClassSportsValue = null;
        target.tvSportsPrivateClassPickTime = null;

        // Listeners are removed before the saved views are released, which is why those two views
        // were kept.
        titleTvView.setOnClickListener(null);
        titleTvView = null;
        pickTimeView.setOnClickListener(null);
        pickTimeView = null;

    }
}
