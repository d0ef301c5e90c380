/*
 * Connects the six views of the remark screen to ChooseDetailsRemark's fields and routes the right
 * title button's debounced clicks to onViewClicked(). unbind() reverses this once, nulling the
 * fields and detaching the listener.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

public class ChooseDetailsRemark_ViewBinding implements Unbinder {
    private ChooseDetailsRemark target;

    /**
     * Kept separately so unbind() can remove the listener after the target's typed field is
     * cleared.
     */
    private View viewBtnRight;

    /**
     * The source must hold the inflated remark layout; a missing id or wrong view type stops
     * construction with an exception naming the field.
     */
    public ChooseDetailsRemark_ViewBinding(ChooseDetailsRemark target, View source) {
        this.target = target;

        target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        viewBtnRight = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(viewBtnRight, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        viewBtnRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument handler, unlike handlers that take the clicked view, so
                // this listener serves the right button only.
                target.onViewClicked();
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.etChooseDetailRemark = Utils.findRequiredViewAsType(source, R.id.et_choose_detail_remark, "field 'etChooseDetailRemark'", EditText.class);
        target.tvChooseDetailRemarkCount = Utils.findRequiredViewAsType(source, R.id.tv_choose_detail_remark_count, "field 'tvChooseDetailRemarkCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseDetailsRemark target = this.target;
        // A second unbind() fails fast instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.etChooseDetailRemark = null;
        target.tvChooseDetailRemarkCount = null;

        // Clearing the listener breaks the path from the button back to the captured activity.
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
    }
}
