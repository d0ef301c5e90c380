/*
 * Connects TrainingCalendarView's title bar fields and training data list to views in an inflated
 * layout, and clears them again. The constructor looks up each view by id and expected type, and
 * unbind nulls the same five fields.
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

public class TrainingCalendarView_ViewBinding implements Unbinder {
    private TrainingCalendarView target;

    /**
     * Each lookup is required: findRequiredViewAsType fails when the id is missing or the view has
     * another type, and the quoted field name appears in that error.
     */
    public TrainingCalendarView_ViewBinding(TrainingCalendarView target, View source) {
        this.target = target;

        target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.rvTrainingData = Utils.findRequiredViewAsType(source, R.id.rv_training_data, "field 'rvTrainingData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TrainingCalendarView target = this.target;
        // A second unbind call throws here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the fragment's references to views that no longer exist.
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.rvTrainingData = null;
    }
}
