package cn.belriza.android.pt.fragment.track;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

/**
 * Assigns the six bound views of FmTrackHome. Each findRequiredViewAsType throws if its id is
 * missing from the layout or has another view type.
 */
public class FmTrackHome_ViewBinding implements Unbinder {
  private FmTrackHome target;

  public FmTrackHome_ViewBinding(FmTrackHome target, View source) {
    this.target = target;

    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.memberMineBelrizaTrackTabLayout = Utils.findRequiredViewAsType(source, R.id.member_mine_belriza_track_tab_layout, "field 'memberMineBelrizaTrackTabLayout'", TabLayout.class);
    target.memberMineBelrizaTrackTabViewPage = Utils.findRequiredViewAsType(source, R.id.member_mine_belriza_track_tab_view_page, "field 'memberMineBelrizaTrackTabViewPage'", GzPageViewer.class);
  }

  /**
   * May run only once. target is cleared first, so a second call throws. Every bound field is then
   * reset to null.
   */
  @Override
  public void unbind() {
    FmTrackHome target = this.target;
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
