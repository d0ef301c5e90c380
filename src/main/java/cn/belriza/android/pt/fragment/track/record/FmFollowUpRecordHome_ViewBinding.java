/*
 * Connects FmFollowUpRecordHome's refresh list, its home and call labels and its edit row to the
 * views under the given source, and clears them in unbind. The home and call labels get debouncing
 * click listeners that forward to the target's onViewClicked. Those two views are kept here so
 * unbind can detach their listeners, and a second call to unbind throws.
 */
package cn.belriza.android.pt.fragment.track.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class FmFollowUpRecordHome_ViewBinding implements Unbinder {
  private FmFollowUpRecordHome target;

  private View viewFollowUpHome;

  private View viewFollowUpCall;

  public FmFollowUpRecordHome_ViewBinding(final FmFollowUpRecordHome target, View source) {
    this.target = target;

    View view;
    target.gzfrFollowRecord = Utils.findRequiredViewAsType(source, R.id.gzfr_follow_record, "field 'gzfrFollowRecord'", GzRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_up_home, "field 'tvFollowUpHome' and method 'onViewClicked'");
    target.tvFollowUpHome = Utils.castView(view, R.id.tv_follow_up_home, "field 'tvFollowUpHome'", TextView.class);
    viewFollowUpHome = view;
    // Both labels share onViewClicked, which picks the action from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_up_call, "field 'tvFollowUpCall' and method 'onViewClicked'");
    target.tvFollowUpCall = Utils.castView(view, R.id.tv_follow_up_call, "field 'tvFollowUpCall'", TextView.class);
    viewFollowUpCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit row is only bound to its field and gets no listener here.
    target.llEditRecord = Utils.findRequiredViewAsType(source, R.id.ll_edit_record, "field 'llEditRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FmFollowUpRecordHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing means a repeated unbind finds null and throws.
    this.target = null;

    target.gzfrFollowRecord = null;
    target.tvFollowUpHome = null;
    target.tvFollowUpCall = null;
    target.llEditRecord = null;

    viewFollowUpHome.setOnClickListener(null);
    viewFollowUpHome = null;
    viewFollowUpCall.setOnClickListener(null);
    viewFollowUpCall = null;
  }
}
