/*
 * Wires MembershipChooseTypeActivity's views and clicks. The four title views are bound by type,
 * and the three choice buttons are bound and also routed to onViewClicked through debouncing
 * listeners. References to those buttons are kept so unbind can detach the listeners as well as
 * clear the activity's fields; unbind may be called only once.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

public class MembershipChooseTypeActivity_ViewBinding implements Unbinder {
    private MembershipChooseTypeActivity target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    private View viewMemberCard;
    private View viewComplexPrivateEducation;
    private View viewProductsPrivateEducation;

    /**
     * target is final so the anonymous listeners can call it.
     */
    public MembershipChooseTypeActivity_ViewBinding(final MembershipChooseTypeActivity target, View source) {
        this.target = target;

        target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        View view;
        // findRequiredView fails with the quoted description when the id is missing; castView then
        // checks that the view is a Button.
        view = Utils.findRequiredView(source, R.id.btn_type_member_card, "field 'btnTypeMemberCard' and method 'onViewClicked'");
        target.btnTypeMemberCard = Utils.castView(view, R.id.btn_type_member_card, "field 'btnTypeMemberCard'", Button.class);
        viewMemberCard = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap does not open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the complex coaching button. All three buttons route to the one
        // onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.btn_type_complex_private_education, "field 'btnTypeComplexPrivateEducation' and method 'onViewClicked'");
        target.btnTypeComplexPrivateEducation = Utils.castView(view, R.id.btn_type_complex_private_education, "field 'btnTypeComplexPrivateEducation'", Button.class);
        viewComplexPrivateEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_type_products_private_education, "field 'btnTypeProductsPrivateEducation' and method 'onViewClicked'");
        target.btnTypeProductsPrivateEducation = Utils.castView(view, R.id.btn_type_products_private_education, "field 'btnTypeProductsPrivateEducation'", Button.class);
        viewProductsPrivateEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MembershipChooseTypeActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of touching a released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.btnTypeMemberCard = null;
        target.btnTypeComplexPrivateEducation = null;
        target.btnTypeProductsPrivateEducation = null;

        // Listeners are removed through the held views, which are still reachable after the
        // activity's fields were nulled above.
        viewMemberCard.setOnClickListener(null);
        viewMemberCard = null;
        viewComplexPrivateEducation.setOnClickListener(null);
        viewComplexPrivateEducation = null;
        viewProductsPrivateEducation.setOnClickListener(null);
        viewProductsPrivateEducation = null;
    }
}
