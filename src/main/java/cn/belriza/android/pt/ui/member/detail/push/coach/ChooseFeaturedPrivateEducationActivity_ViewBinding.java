/*
 * Binds ChooseFeaturedPrivateEducationActivity's five annotated view fields from an inflated view
 * tree and clears them again in unbind. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which fails at bind time if a view is missing or has another type.
 * unbind nulls the same fields and may run only once.
 */
package cn.belriza.android.pt.ui.member.detail.push.coach;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class ChooseFeaturedPrivateEducationActivity_ViewBinding implements Unbinder {
  private ChooseFeaturedPrivateEducationActivity target;

  /**
   * target is kept so unbind can reach the same fields. source is the root the ids are searched
   * under.
   */
  public ChooseFeaturedPrivateEducationActivity_ViewBinding(
      ChooseFeaturedPrivateEducationActivity target, View source) {
    this.target = target;

    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.rvChoosePrivateEducation = Utils.findRequiredViewAsType(source, R.id.rv_choose_private_education, "field 'rvChoosePrivateEducation'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChooseFeaturedPrivateEducationActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.rvChoosePrivateEducation = null;
  }
}
