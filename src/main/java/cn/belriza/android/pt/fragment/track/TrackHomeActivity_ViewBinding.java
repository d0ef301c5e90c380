/*
 * Binds a TrackHomeActivity's title bar, tab layout and page viewer to views found by id in an
 * inflated hierarchy, and sends clicks on the back and right title buttons to the activity's
 * onViewClicked. The constructor assigns each required view to the matching field on the target.
 * It also keeps the two clickable views so their listeners can be removed later. unbind clears the
 * target's fields and both listeners, and it works only once: a second call throws
 * IllegalStateException.
 */
package cn.belriza.android.pt.fragment.track;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class TrackHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private TrackHomeActivity target;

  /**
   * Kept only so unbind can detach the click listener set on the back button.
   */
  private View backButtonView;

  private View rightButtonView;

  public TrackHomeActivity_ViewBinding(final TrackHomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into ButterKnife's error if the id is missing from source, so a
    // layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    backButtonView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another click is still
    // being handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    // The right button shares onViewClicked with the back button; the handler tells them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.aoucCouponTabLayout = Utils.findRequiredViewAsType(source, R.id.aouc_coupon_tab_layout, "field 'aoucCouponTabLayout'", TabLayout.class);
    target.aoucCouponViewPager = Utils.findRequiredViewAsType(source, R.id.aouc_coupon_view_pager, "field 'aoucCouponViewPager'", GzPageViewer.class);
  }

  @Override
  public void unbind() {
    TrackHomeActivity target = this.target;
    // Reading the field into a local first lets the fields be nulled while the target is still
    // reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.aoucCouponTabLayout = null;
    target.aoucCouponViewPager = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
