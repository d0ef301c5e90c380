/*
 * Binds SportsAerobicActivity's annotated view fields from an inflated view tree, wires two click
 * listeners to onViewClicked, and undoes both in unbind. The constructor looks up every id through
 * Utils, which fails at bind time when a required view is missing or has the wrong type. The two
 * clickable views are also kept in their own fields, because unbind needs them to clear the
 * listeners after the activity's fields have been nulled.
 */
package cn.belriza.android.pt.ui.member.track.aerobic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class SportsAerobicActivity_ViewBinding implements Unbinder {
  private SportsAerobicActivity target;

  /**
   * Kept only so unbind can remove the click listener from the date label; viewFlTabTitleInfo
   * below serves the same purpose for the info area.
   */
  private View viewTvDateAerobicPrickTime;

  private View viewFlTabTitleInfo;

  /**
   * target is final because the anonymous listeners below call target.onViewClicked.
   */
  public SportsAerobicActivity_ViewBinding(final SportsAerobicActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // Looked up first as a plain View, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_date_aerobic_prick_time, "field 'tvDateAerobicPrickTime' and method 'onViewClicked'");
    target.tvDateAerobicPrickTime = Utils.castView(view, R.id.tv_date_aerobic_prick_time, "field 'tvDateAerobicPrickTime'", TextView.class);
    viewTvDateAerobicPrickTime = view;
    // DebouncingOnClickListener drops a click that follows too soon after one already handled,
    // then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTopBgView = Utils.findRequiredViewAsType(source, R.id.ll_top_bg_view, "field 'llTopBgView'", LinearLayout.class);
    // The info area follows the same pattern. onViewClicked receives its clicks but takes no
    // action for this id.
    view = Utils.findRequiredView(source, R.id.fl_tab_title_info, "field 'flTabTitleInfo' and method 'onViewClicked'");
    target.flTabTitleInfo = Utils.castView(view, R.id.fl_tab_title_info, "field 'flTabTitleInfo'", FrameLayout.class);
    viewFlTabTitleInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.getSportsAerobicList = Utils.findRequiredViewAsType(source, R.id.sports_aerobic_refreshLayout, "field 'getSportsAerobicList'", GzRefreshLayout.class);
    target.tvSportsAerobicAllDistance = Utils.findRequiredViewAsType(source, R.id.tv_sports_aerobic_all_distance, "field 'tvSportsAerobicAllDistance'", TextView.class);
    target.tvSportsAerobicAllTime = Utils.findRequiredViewAsType(source, R.id.tv_sports_aerobic_all_time, "field 'tvSportsAerobicAllTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SportsAerobicActivity target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.tvDateAerobicPrickTime = null;
    target.llTopBgView = null;
    target.flTabTitleInfo = null;
    target.getSportsAerobicList = null;
    target.tvSportsAerobicAllDistance = null;
    target.tvSportsAerobicAllTime = null;

    // The listeners are removed through the saved views, because the activity's fields are already
    // null at this point. This also drops the listeners' references to the activity.
    viewTvDateAerobicPrickTime.setOnClickListener(null);
    viewTvDateAerobicPrickTime = null;
    viewFlTabTitleInfo.setOnClickListener(null);
    viewFlTabTitleInfo = null;
  }
}
