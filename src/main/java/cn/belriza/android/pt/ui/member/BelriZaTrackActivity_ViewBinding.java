/*
 * ButterKnife Unbinder for BelriZaTrackActivity: the constructor assigns the activity's six view
 * fields from the source view by id and type, and unbind nulls them again. No listeners are set
 * here, so only the target reference is kept. A missing id or a wrong view type makes the lookup
 * throw, and a second unbind throws because the first one clears target.
 */
package cn.belriza.android.pt.ui.member;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class BelriZaTrackActivity_ViewBinding implements Unbinder {
  private BelriZaTrackActivity target;

  public BelriZaTrackActivity_ViewBinding(BelriZaTrackActivity target, View source) {
    this.target = target;

    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.memberMineBelrizaTrackTabLayout = Utils.findRequiredViewAsType(source, R.id.member_mine_belriza_track_tab_layout, "field 'memberMineBelrizaTrackTabLayout'", TabLayout.class);
    target.memberMineBelrizaTrackTabViewPage = Utils.findRequiredViewAsType(source, R.id.member_mine_belriza_track_tab_view_page, "field 'memberMineBelrizaTrackTabViewPage'", GzPageViewer.class);
  }

  @Override
  public void unbind() {
    BelriZaTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.memberMineBelrizaTrackTabLayout = null;
    target.memberMineBelrizaTrackTabViewPage = null;
  }
}
