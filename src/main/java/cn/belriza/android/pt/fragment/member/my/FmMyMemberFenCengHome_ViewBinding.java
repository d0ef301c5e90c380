/*
 * Fills and clears the fragment's rvHomeMyMember field for ButterKnife: the constructor looks up
 * R.id.rv_home_my_member in the source view as a GzRefreshLayout, and unbind sets the field back
 * to null.
 */
package cn.belriza.android.pt.fragment.member.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class FmMyMemberFenCengHome_ViewBinding implements Unbinder {
    private FmMyMemberFenCengHome target;

    public FmMyMemberFenCengHome_ViewBinding(FmMyMemberFenCengHome target,
            View source) {
        this.target = target;

        target.rvHomeMyMember = Utils.findRequiredViewAsType(source, R.id.rv_home_my_member, "field 'rvHomeMyMember'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FmMyMemberFenCengHome target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvHomeMyMember = null;
    }
}
