/*
 * ButterKnife binding for MemberHome, reached through ButterKnife.bind in initView. The
 * constructor looks up each annotated view in the inflated root, writes it into the fragment's
 * package-visible fields, and wires the three filter buttons to onViewClicked through debouncing
 * listeners. unbind reverses all of this and may run only once.
 */
package cn.belriza.android.pt.fragment.member;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class MemberHome_ViewBinding implements Unbinder {
    private MemberHome target;

    /**
     * Button views are kept here so unbind can remove their listeners after the fragment's fields
     * are nulled.
     */
    private View privateMemberView;
    private View membershipMemberView;
    private View historyMemberView;

    @UiThread
    public MemberHome_ViewBinding(MemberHome target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming this field and method if the id is missing from the
        // layout; castView throws likewise if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_private_member, "field 'btnPrivateMember' and method 'onViewClicked'");
        target.btnPrivateMember = Utils.castView(view, R.id.btn_private_member, "field 'btnPrivateMember'", Button.class);
        privateMemberView = view;
        // Debouncing suppresses a rapid repeat click before it reaches the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_membership_member, "field 'btnMembershipMember' and method 'onViewClicked'");
        target.btnMembershipMember = Utils.castView(view, R.id.btn_membership_member, "field 'btnMembershipMember'", Button.class);
        membershipMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_history_member, "field 'btnHistoryMember' and method 'onViewClicked'");
        target.btnHistoryMember = Utils.castView(view, R.id.btn_history_member, "field 'btnHistoryMember'", Button.class);
        historyMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views have no click binding, so a typed lookup is enough.
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.fmHomeMemberTabLayout = Utils.findRequiredViewAsType(source, R.id.fm_home_member_tab_layout, "field 'fmHomeMemberTabLayout'", TabLayout.class);
        target.fmHomeMemberViewPager = Utils.findRequiredViewAsType(source, R.id.fm_home_member_view_pager, "field 'fmHomeMemberViewPager'", GzPageViewer.class);
        target.layoutTitleSearchBlackBarBtnSearch = Utils.findRequiredViewAsType(source, R.id.layout_title_search_black_bar_btn_search, "field 'layoutTitleSearchBlackBarBtnSearch'", TextView.class);
        target.tvMemberShopName = Utils.findRequiredViewAsType(source, R.id.tv_member_shop_name, "field 'tvMemberShopName'", TextView.class);
        target.llIconDescription = Utils.findRequiredViewAsType(source, R.id.ll_icon_description, "field 'llIconDescription'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MemberHome target = this.target;
        // target is cleared first, so a second unbind fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment keeps no views after its view is torn down.
        target.btnPrivateMember = null;
        target.btnMembershipMember = null;
        target.btnHistoryMember = null;
        target.layoutTitleRoot = null;
        target.fmHomeMemberTabLayout = null;
        target.fmHomeMemberViewPager = null;
        target.layoutTitleSearchBlackBarBtnSearch = null;
        target.tvMemberShopName = null;
        target.llIconDescription = null;

        // Removing the listeners drops each button's reference back to the fragment through its
        // click handler.
        privateMemberView.setOnClickListener(null);
        privateMemberView = null;
        membershipMemberView.setOnClickListener(null);
        membershipMemberView = null;
        historyMemberView.setOnClickListener(null);
        historyMemberView = null;
    }
}
