/*
 * Generated ButterKnife binding. It assigns the tab container FrameLayout from the inflated view
 * to the fragment's field, and unbind nulls that field, throwing if the bindings were already
 * cleared.
 */
package cn.belriza.android.pt.fragment.member.my;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

public class FmMyMemberHome_ViewBinding implements Unbinder {
  private FmMyMemberHome target;

  public FmMyMemberHome_ViewBinding(FmMyMemberHome target, View source) {
    this.target = target;

    target.flMyMemberHome = Utils.findRequiredViewAsType(source, R.id.fl_my_member_home, "field 'flMyMemberHome'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FmMyMemberHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMyMemberHome = null;
  }
}
