/*
 * Connects ChooseProductsPrivateEducationActivity's @BindView fields to the views in its layout
 * and releases them again. The constructor looks up each id under source and assigns it
 * type-checked; unbind clears those fields and may run only once.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class ChooseProductsPrivateEducationActivity_ViewBinding implements Unbinder {
    private ChooseProductsPrivateEducationActivity target;

    public ChooseProductsPrivateEducationActivity_ViewBinding(ChooseProductsPrivateEducationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is absent or
        // the view has another type.
        target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.rvChoosePrivateEducation = Utils.findRequiredViewAsType(source, R.id.rv_choose_private_education, "field 'rvChoosePrivateEducation'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChooseProductsPrivateEducationActivity target = this.target;
        // target is nulled before the fields, so a second unbind throws instead of touching a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.rvChoosePrivateEducation = null;
    }
}
