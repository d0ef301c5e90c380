/*
 * Assigns the fragment's refresh-list field from the inflated layout and clears it again on
 * unbind. The constructor fails if no view with that id exists, and a second unbind throws
 * IllegalStateException because the first one nulls target.
 */
package cn.belriza.android.pt.fragment.member.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class FmMyMemberShipHome_ViewBinding implements Unbinder {
  private FmMyMemberShipHome target;

  public FmMyMemberShipHome_ViewBinding(FmMyMemberShipHome target, View source) {
    this.target = target;

    target.rvHomeMyMember = Utils.findRequiredViewAsType(source, R.id.rv_home_my_member, "field 'rvHomeMyMember'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FmMyMemberShipHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeMyMember = null;
  }
}
