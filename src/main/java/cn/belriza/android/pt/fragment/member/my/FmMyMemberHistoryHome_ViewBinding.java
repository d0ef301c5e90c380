/*
 * Generated ButterKnife binding. It finds the refresh layout by id in the inflated view and
 * assigns it to the fragment's field. unbind clears that field and throws if the bindings were
 * already cleared.
 */
package cn.belriza.android.pt.fragment.member.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class FmMyMemberHistoryHome_ViewBinding implements Unbinder {
  private FmMyMemberHistoryHome target;

  public FmMyMemberHistoryHome_ViewBinding(FmMyMemberHistoryHome target, View source) {
    this.target = target;

    target.rvHomeMyMember = Utils.findRequiredViewAsType(source, R.id.rv_home_my_member, "field 'rvHomeMyMember'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FmMyMemberHistoryHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeMyMember = null;
  }
}
