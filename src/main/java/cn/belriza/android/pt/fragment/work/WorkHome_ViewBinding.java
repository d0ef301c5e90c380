/*
 * Fills each annotated view field of a WorkHome from the inflated layout and clears the fields
 * again on unbind. The constructor looks up every id in source with findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type; the quoted field description goes into that
 * error message.
 */
package cn.belriza.android.pt.fragment.work;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class WorkHome_ViewBinding implements Unbinder {
  private WorkHome target;

  /**
   * All nine fields are set in this constructor, so a WorkHome is fully bound as soon as this
   * object exists.
   */
  public WorkHome_ViewBinding(WorkHome target, View source) {
    this.target = target;

    target.fmHomeWorkTabLayout = Utils.findRequiredViewAsType(source, R.id.fm_home_work_tab_layout, "field 'fmHomeWorkTabLayout'", TabLayout.class);
    target.fmHomeWorkViewPager = Utils.findRequiredViewAsType(source, R.id.fm_home_work_view_pager, "field 'fmHomeWorkViewPager'", GzPageViewer.class);
    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.fmHomeWorkTitleBtnMsg = Utils.findRequiredViewAsType(source, R.id.fm_home_work_title_btn_msg, "field 'fmHomeWorkTitleBtnMsg'", FrameLayout.class);
    target.fmHomeWorkTitleTvMsgCount = Utils.findRequiredViewAsType(source, R.id.fm_home_work_title_tv_msg_count, "field 'fmHomeWorkTitleTvMsgCount'", TextView.class);
    target.fmHomeWorkTitleRoot = Utils.findRequiredViewAsType(source, R.id.fm_home_work_title_root, "field 'fmHomeWorkTitleRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of repeating; after unbind the fields are null, a case that the null checks in WorkHome's
    // setMsgCount and selectTab handle.
    WorkHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmHomeWorkTabLayout = null;
    target.fmHomeWorkViewPager = null;
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.fmHomeWorkTitleBtnMsg = null;
    target.fmHomeWorkTitleTvMsgCount = null;
    target.fmHomeWorkTitleRoot = null;
  }
}
