/*
 * Connects the calendar activity's annotated fields to their views. The constructor finds each of
 * the five views by id in the source view, checks its type and stores it in the matching activity
 * field. unbind clears those fields and the stored target, so a second unbind call throws instead
 * of running again.
 */
package cn.belriza.android.pt.fragment.training;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

public class CustomDateTrainingActivity_ViewBinding implements Unbinder {
  private CustomDateTrainingActivity target;

  public CustomDateTrainingActivity_ViewBinding(CustomDateTrainingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.rvTrainingData = Utils.findRequiredViewAsType(source, R.id.rv_training_data, "field 'rvTrainingData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomDateTrainingActivity target = this.target;
    // target is set to null below, so this check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.rvTrainingData = null;
  }
}
