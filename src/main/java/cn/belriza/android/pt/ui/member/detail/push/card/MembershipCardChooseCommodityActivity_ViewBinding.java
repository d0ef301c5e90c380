/*
 * Fills and clears the activity's @BindView fields. The constructor finds each id in the source
 * view, checks its type and stores it in the matching field, and unbind sets all five fields back
 * to null.
 */
package cn.belriza.android.pt.ui.member.detail.push.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class MembershipCardChooseCommodityActivity_ViewBinding implements Unbinder {
    private MembershipCardChooseCommodityActivity target;

    public MembershipCardChooseCommodityActivity_ViewBinding(MembershipCardChooseCommodityActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error that names the field when the id is missing
        // or the view has another type, so the layout and the annotations must agree.
        target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.rvMembershipChooseCommodity = Utils.findRequiredViewAsType(source, R.id.rv_membership_choose_commodity, "field 'rvMembershipChooseCommodity'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MembershipCardChooseCommodityActivity target = this.target;
        // Because target is cleared first, a second call to unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.rvMembershipChooseCommodity = null;
    }
}
