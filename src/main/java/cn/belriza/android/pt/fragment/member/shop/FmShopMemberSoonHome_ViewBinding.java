/*
 * Fills the fragment's rvHomeMyMember field from the view with id rv_home_my_member, and fails if
 * that view is missing or of another type. unbind nulls both the field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package cn.belriza.android.pt.fragment.member.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class FmShopMemberSoonHome_ViewBinding implements Unbinder {
    private FmShopMemberSoonHome target;

    public FmShopMemberSoonHome_ViewBinding(FmShopMemberSoonHome target, View source) {
        this.target = target;

        target.rvHomeMyMember = Utils.findRequiredViewAsType(source, R.id.rv_home_my_member, "field 'rvHomeMyMember'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FmShopMemberSoonHome target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHomeMyMember = null;
    }
}
