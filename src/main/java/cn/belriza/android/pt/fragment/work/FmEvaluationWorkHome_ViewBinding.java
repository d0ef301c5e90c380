/*
 * ButterKnife view binding for FmEvaluationWorkHome: the constructor finds the refresh layout in
 * the inflated view and stores it in the fragment's field, and unbind clears that field again.
 */
package cn.belriza.android.pt.fragment.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

/**
 * Binds rvWorkHomeEvaluation from the layout it shares with the cancel-class page.
 */
public class FmEvaluationWorkHome_ViewBinding implements Unbinder {
    private FmEvaluationWorkHome target;

    public FmEvaluationWorkHome_ViewBinding(FmEvaluationWorkHome target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view found there
        // is not a GzRefreshLayout.
        target.rvWorkHomeEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_work_home_cancel_class, "field 'rvWorkHomeEvaluation'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FmEvaluationWorkHome target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvWorkHomeEvaluation = null;
    }
}
