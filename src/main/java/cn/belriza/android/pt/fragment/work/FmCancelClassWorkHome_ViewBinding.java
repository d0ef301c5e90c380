/*
 * Binds FmCancelClassWorkHome's single list field to its view by id and type, and nulls it again
 * on unbind. The lookup fails if the layout lacks that id or the view has another type.
 */
package cn.belriza.android.pt.fragment.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class FmCancelClassWorkHome_ViewBinding implements Unbinder {
    private FmCancelClassWorkHome target;

    public FmCancelClassWorkHome_ViewBinding(FmCancelClassWorkHome target, View source) {
        this.target = target;

        target.rvWorkHomeCancelClass = Utils.findRequiredViewAsType(source, R.id.rv_work_home_cancel_class, "field 'rvWorkHomeCancelClass'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FmCancelClassWorkHome target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field, so that a repeated unbind call hits the check above and
        // throws.
        this.target = null;

        target.rvWorkHomeCancelClass = null;
    }
}
