/*
 * Connects CourseReportActivity's four title-bar fields to views found under a given root and lets
 * them be released later. The constructor looks up each view and casts it to the field's type.
 * unbind clears the fields and the stored activity, so it may run only once per binding.
 */
package cn.belriza.android.pt.ui.auxiliary.course.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

public class CourseReportActivity_ViewBinding implements Unbinder {
    private CourseReportActivity activity;

    public CourseReportActivity_ViewBinding(CourseReportActivity target, View source) {
        this.activity = target;
        // Each lookup throws if the layout lacks the id or the view has another type, and the
        // quoted text names the field in that error.
        target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CourseReportActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
    }
}
