/*
 * Connects FmTraining's annotated fields to the views in its root view. The constructor looks up
 * each of the five ids, checks its type and assigns it. unbind nulls those fields and the stored
 * target, and it throws if called a second time.
 */
package cn.belriza.android.pt.fragment.training;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class FmTraining_ViewBinding implements Unbinder {
  private FmTraining target;

  public FmTraining_ViewBinding(FmTraining target, View source) {
    this.target = target;

    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // The list is looked up as GzRefreshLayout, so the layout must use that class for
    // rv_training_detail.
    target.rvTrainingDetail = Utils.findRequiredViewAsType(source, R.id.rv_training_detail, "field 'rvTrainingDetail'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FmTraining target = this.target;
    // The target is cleared just below, so this check stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.rvTrainingDetail = null;
  }
}
