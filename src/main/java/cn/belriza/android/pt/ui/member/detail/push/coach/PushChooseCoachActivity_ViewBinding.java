/*
 * Binds the activity's six @BindView fields to the views with matching ids under a source view,
 * and sets them back to null on unbind. Each lookup is required and typed, so a missing id or a
 * wrong view class fails at bind time rather than leaving a null field.
 */
package cn.belriza.android.pt.ui.member.detail.push.coach;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class PushChooseCoachActivity_ViewBinding implements Unbinder {
  private PushChooseCoachActivity target;

  public PushChooseCoachActivity_ViewBinding(PushChooseCoachActivity target, View source) {
    this.target = target;

    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.rvPushChooseCoach = Utils.findRequiredViewAsType(source, R.id.rv_push_choose_coach, "field 'rvPushChooseCoach'", GzRefreshLayout.class);
    target.btnPushCoach = Utils.findRequiredViewAsType(source, R.id.btn_push_coach, "field 'btnPushCoach'", Button.class);
  }

  @Override
  public void unbind() {
    PushChooseCoachActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binder no longer keeps the activity alive after
    // unbind.
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.rvPushChooseCoach = null;
    target.btnPushCoach = null;
  }
}
