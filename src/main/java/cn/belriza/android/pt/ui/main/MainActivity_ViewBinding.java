/*
 * ButterKnife Unbinder for MainActivity: the constructor finds the pager and the four navigation
 * buttons in the source view, assigns them to the activity's fields and routes each button's
 * clicks to MainActivity.onClick through DebouncingOnClickListener. The button views are kept here
 * only so that unbind can detach their listeners. unbind nulls the activity's fields and may run
 * only once.
 */
package cn.belriza.android.pt.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.GzNagLayout;
import cn.belriza.android.pt.widget.GzPageViewer;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  private View workbenchView;
  private View memberView;
  private View trainingView;
  private View mineView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the source view or the view is not
    // of the given class; the description string names the field in that error.
    target.amFmViewPager = Utils.findRequiredViewAsType(source, R.id.am_fm_view_pager, "field 'amFmViewPager'", GzPageViewer.class);
    view = Utils.findRequiredView(source, R.id.am_btm_btn_workbench, "field 'amBtmBtnWorkbench' and method 'onClick'");
    target.amBtmBtnWorkbench = Utils.castView(view, R.id.am_btm_btn_workbench, "field 'amBtmBtnWorkbench'", GzNagLayout.class);
    workbenchView = view;
    // The debouncing listener ignores further clicks on debounced views until a task posted to the
    // main thread enables them again, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_btm_btn_member, "field 'amBtmBtnMember' and method 'onClick'");
    target.amBtmBtnMember = Utils.castView(view, R.id.am_btm_btn_member, "field 'amBtmBtnMember'", GzNagLayout.class);
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_btm_btn_training, "field 'amBtmBtnTraining' and method 'onClick'");
    target.amBtmBtnTraining = Utils.castView(view, R.id.am_btm_btn_training, "field 'amBtmBtnTraining'", GzNagLayout.class);
    trainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_btm_btn_mine, "field 'amBtmBtnMine' and method 'onClick'");
    target.amBtmBtnMine = Utils.castView(view, R.id.am_btm_btn_mine, "field 'amBtmBtnMine'", GzNagLayout.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amFmViewPager = null;
    target.amBtmBtnWorkbench = null;
    target.amBtmBtnMember = null;
    target.amBtmBtnTraining = null;
    target.amBtmBtnMine = null;

    // Listeners are detached before the view references are dropped.
    workbenchView.setOnClickListener(null);
    workbenchView = null;
    memberView.setOnClickListener(null);
    memberView = null;
    trainingView.setOnClickListener(null);
    trainingView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
