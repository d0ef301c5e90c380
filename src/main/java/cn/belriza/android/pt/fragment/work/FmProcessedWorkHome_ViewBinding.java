package cn.belriza.android.pt.fragment.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

/**
 * Sets rvWorkHomeProcessed from the layout. findRequiredViewAsType throws if the id is absent or
 * has another view type.
 */
public class FmProcessedWorkHome_ViewBinding implements Unbinder {
  private FmProcessedWorkHome target;

  public FmProcessedWorkHome_ViewBinding(FmProcessedWorkHome target, View source) {
    this.target = target;

    target.rvWorkHomeProcessed = Utils.findRequiredViewAsType(source, R.id.rv_work_home_processed, "field 'rvWorkHomeProcessed'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FmProcessedWorkHome target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorkHomeProcessed = null;
  }
}
