/*
 * Binds FmShopMemberHome's tab container. The constructor looks up the FrameLayout by id in the
 * inflated view and stores it in the fragment's field; unbind sets that field back to null.
 */
package cn.belriza.android.pt.fragment.member.shop;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

public class FmShopMemberHome_ViewBinding implements Unbinder {
    private FmShopMemberHome target;

    public FmShopMemberHome_ViewBinding(FmShopMemberHome target, View source) {
        this.target = target;

        target.flShopMemberHome = Utils.findRequiredViewAsType(source, R.id.fl_shop_member_home, "field 'flShopMemberHome'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FmShopMemberHome target = this.target;
        // target is cleared on the first unbind, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flShopMemberHome = null;
    }
}
