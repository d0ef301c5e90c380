/*
 * Binds FmShopMemberListHome's list view. The constructor finds the GzRefreshLayout by id in the
 * inflated view and assigns it to the fragment's field; unbind sets that field back to null.
 */
package cn.belriza.android.pt.fragment.member.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class FmShopMemberListHome_ViewBinding implements Unbinder {
    private FmShopMemberListHome target;

    public FmShopMemberListHome_ViewBinding(FmShopMemberListHome target, View source) {
        this.target = target;

        target.rvHomeMyMember = Utils.findRequiredViewAsType(source, R.id.rv_home_my_member, "field 'rvHomeMyMember'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FmShopMemberListHome target = this.target;
        // target is nulled on the first unbind, so a repeated unbind fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHomeMyMember = null;
    }
}
