/*
 * Connects the views of the commodity payment details screen to the fields of
 * ChooseCommodityPaymentDetailsActivity, and detaches them again. The constructor looks up each
 * view by resource id under the given root and stores it straight into the activity's fields, so
 * those fields are filled only once the constructor has run. Nine of the views also get a
 * debounced click listener, and every one of them forwards to the single
 * target.onViewClicked(View), so the activity must tell them apart by the view it receives. The
 * binding is meant to be used once: construct it after the layout is inflated, then call unbind
 * exactly once when the views are no longer needed.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.GzAvatarView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the returned binding can later release every
 * view reference through unbind().
 */
public class ChooseCommodityPaymentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until the first unbind(); unbind() uses it as the flag for
     * whether the bindings are still live.
     */
    private ChooseCommodityPaymentDetailsActivity target;

    /**
     * Keeps each clickable view under its own handle, separate from the activity's typed fields,
     * so unbind() can still reach the view to remove its listener after the target's fields have
     * been nulled.
     */
    private View viewIconAdd;
    private View viewIconCut;
    private View viewDiscount;
    private View viewAPrice;
    private View viewRemark;
    private View viewBottomPush;
    private View viewIconAddDiscount;
    private View viewIconCutDiscount;
    private View viewAPriceInput;

    /**
     * The source is the root searched for every id, so it must already contain the whole inflated
     * layout. Any id missing from it stops construction with an exception, and the fields bound up
     * to that point stay set on the target.
     */
    public ChooseCommodityPaymentDetailsActivity_ViewBinding(ChooseCommodityPaymentDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception carrying the quoted description if the id
        // is absent or the view is not of the given class, so a layout change surfaces as a clear
        // error here rather than a later NullPointerException.
        target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.tvChoosePayDetailsMemberName = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_details_member_name, "field 'tvChoosePayDetailsMemberName'", TextView.class);
        target.llChoosePayDetailsMemberName = Utils.findRequiredViewAsType(source, R.id.ll_choose_pay_details_member_name, "field 'llChoosePayDetailsMemberName'", LinearLayout.class);
        // The divider-style "v" fields are bound as plain View with no cast, so any view type in
        // the layout is accepted for them.
        target.vChoosePayDetailsMemberName = Utils.findRequiredView(source, R.id.v_choose_pay_details_member_name, "field 'vChoosePayDetailsMemberName'");
        target.tvChoosePayDetailsProductType = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_details_product_type, "field 'tvChoosePayDetailsProductType'", TextView.class);
        target.llChoosePayDetailsProductType = Utils.findRequiredViewAsType(source, R.id.ll_choose_pay_details_product_type, "field 'llChoosePayDetailsProductType'", LinearLayout.class);
        target.vChoosePayDetailsProductType = Utils.findRequiredView(source, R.id.v_choose_pay_details_product_type, "field 'vChoosePayDetailsProductType'");
        target.tvChoosePayDetailsMemberCardType = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_details_member_card_type, "field 'tvChoosePayDetailsMemberCardType'", TextView.class);
        target.llChoosePayDetailsMemberCardType = Utils.findRequiredViewAsType(source, R.id.ll_choose_pay_details_member_card_type, "field 'llChoosePayDetailsMemberCardType'", LinearLayout.class);
        target.vChoosePayDetailsMemberCardType = Utils.findRequiredView(source, R.id.v_choose_pay_details_member_card_type, "field 'vChoosePayDetailsMemberCardType'");
        target.tvChoosePayDetailsCourseName = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_details_course_name, "field 'tvChoosePayDetailsCourseName'", TextView.class);
        target.llChoosePayDetailsCourseName = Utils.findRequiredViewAsType(source, R.id.ll_choose_pay_details_course_name, "field 'llChoosePayDetailsCourseName'", LinearLayout.class);
        target.vChoosePayDetailsCourseName = Utils.findRequiredView(source, R.id.v_choose_pay_details_course_name, "field 'vChoosePayDetailsCourseName'");
        target.tvChoosePayDetailsUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_details_unit_price, "field 'tvChoosePayDetailsUnitPrice'", TextView.class);
        target.llChoosePayDetailsUnitPrice = Utils.findRequiredViewAsType(source, R.id.ll_choose_pay_details_unit_price, "field 'llChoosePayDetailsUnitPrice'", LinearLayout.class);
        target.vChoosePayDetailsUnitPrice = Utils.findRequiredView(source, R.id.v_choose_pay_details_unit_price, "field 'vChoosePayDetailsUnitPrice'");
        // The description names both the field and the method because this one view feeds both.
        // The untyped lookup comes first and castView narrows it next, which lets the same
        // reference be kept for the listener.
        viewIconAdd = Utils.findRequiredView(source, R.id.tv_choose_pay_details_icon_add, "field 'tvChoosePayDetailsIconAdd' and method 'onViewClicked'");
        target.tvChoosePayDetailsIconAdd = Utils.castView(viewIconAdd, R.id.tv_choose_pay_details_icon_add, "field 'tvChoosePayDetailsIconAdd'", ImageView.class);
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind() clears the listener. The debounced base class drops a repeat click that arrives
        // before the previous one has been dispatched.
        viewIconAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so the activity's handler has to branch on its
                // id; all nine listeners call this same method.
                target.onViewClicked(v);
            }
        });
        target.tvChoosePayDetailsCountNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_details_count_num, "field 'tvChoosePayDetailsCountNum'", TextView.class);
        viewIconCut = Utils.findRequiredView(source, R.id.tv_choose_pay_details_icon_cut, "field 'tvChoosePayDetailsIconCut' and method 'onViewClicked'");
        target.tvChoosePayDetailsIconCut = Utils.castView(viewIconCut, R.id.tv_choose_pay_details_icon_cut, "field 'tvChoosePayDetailsIconCut'", ImageView.class);
        viewIconCut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutOrderPayCount = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_count, "field 'layoutOrderPayCount'", LinearLayout.class);
        target.llChoosePayDetailsChooseClassTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_pay_details_choose_class_time, "field 'llChoosePayDetailsChooseClassTime'", LinearLayout.class);
        // The two radio buttons each get a click listener of their own. The RadioGroup that holds
        // them is bound further down as a plain field with no listener, so selection changes reach
        // the activity only through these clicks.
        viewDiscount = Utils.findRequiredView(source, R.id.rb_choose_commodity_pay_detail_discount, "field 'rbChooseCommodityPayDetailDiscount' and method 'onViewClicked'");
        target.rbChooseCommodityPayDetailDiscount = Utils.castView(viewDiscount, R.id.rb_choose_commodity_pay_detail_discount, "field 'rbChooseCommodityPayDetailDiscount'", RadioButton.class);
        viewDiscount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewAPrice = Utils.findRequiredView(source, R.id.rb_choose_commodity_pay_detail_a_price, "field 'rbChooseCommodityPayDetailAPrice' and method 'onViewClicked'");
        target.rbChooseCommodityPayDetailAPrice = Utils.castView(viewAPrice, R.id.rb_choose_commodity_pay_detail_a_price, "field 'rbChooseCommodityPayDetailAPrice'", RadioButton.class);
        viewAPrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvChoosePayDetailsRemarkDescription = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_details_remark_description, "field 'tvChoosePayDetailsRemarkDescription'", TextView.class);
        // The whole remark row, a LinearLayout, is made clickable, not just its text, so a tap
        // anywhere on the row reaches onViewClicked.
        viewRemark = Utils.findRequiredView(source, R.id.ll_choose_payment_details_remark, "field 'llChoosePaymentDetailsRemark' and method 'onViewClicked'");
        target.llChoosePaymentDetailsRemark = Utils.castView(viewRemark, R.id.ll_choose_payment_details_remark, "field 'llChoosePaymentDetailsRemark'", LinearLayout.class);
        viewRemark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvChoosePayDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_details_price, "field 'tvChoosePayDetailsPrice'", TextView.class);
        // Bottom action text view; its clicks go to the shared handler like the others, and the
        // handler decides what tapping it does.
        viewBottomPush = Utils.findRequiredView(source, R.id.tv_choose_pay_details_bottom_push, "field 'tvChoosePayDetailsBottomPush' and method 'onViewClicked'");
        target.tvChoosePayDetailsBottomPush = Utils.castView(viewBottomPush, R.id.tv_choose_pay_details_bottom_push, "field 'tvChoosePayDetailsBottomPush'", TextView.class);
        viewBottomPush.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvChoosePayDetailsPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_details_price_show, "field 'tvChoosePayDetailsPriceShow'", TextView.class);
        // The discount counter has its own add and cut icons, bound separately from the plain
        // counter's icons above, so the handler sees four distinct icon ids for the two counters.
        viewIconAddDiscount = Utils.findRequiredView(source, R.id.tv_choose_pay_details_icon_add_discount, "field 'tvChoosePayDetailsIconAddDiscount' and method 'onViewClicked'");
        target.tvChoosePayDetailsIconAddDiscount = Utils.castView(viewIconAddDiscount, R.id.tv_choose_pay_details_icon_add_discount, "field 'tvChoosePayDetailsIconAddDiscount'", ImageView.class);
        viewIconAddDiscount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvChoosePayDetailsCountNumDiscount = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_details_count_num_discount, "field 'tvChoosePayDetailsCountNumDiscount'", TextView.class);
        viewIconCutDiscount = Utils.findRequiredView(source, R.id.tv_choose_pay_details_icon_cut_discount, "field 'tvChoosePayDetailsIconCutDiscount' and method 'onViewClicked'");
        target.tvChoosePayDetailsIconCutDiscount = Utils.castView(viewIconCutDiscount, R.id.tv_choose_pay_details_icon_cut_discount, "field 'tvChoosePayDetailsIconCutDiscount'", ImageView.class);
        viewIconCutDiscount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rgChooseCommodityPayDetailDiscount = Utils.findRequiredViewAsType(source, R.id.rg_choose_commodity_pay_detail_discount, "field 'rgChooseCommodityPayDetailDiscount'", RadioGroup.class);
        target.tvFmMemberRvListClassNum = Utils.findRequiredViewAsType(source, R.id.tv_fm_member_rv_list_class_num, "field 'tvFmMemberRvListClassNum'", TextView.class);
        target.tvChoosePayDetailsPriceOffer = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_details_price_offer, "field 'tvChoosePayDetailsPriceOffer'", TextView.class);
        // An EditText with a click listener: a tap both focuses the field for typing and calls
        // onViewClicked, so the handler sees this id on each debounced tap.
        viewAPriceInput = Utils.findRequiredView(source, R.id.tv_choose_pay_details_a_price, "field 'tvChoosePayDetailsAPrice' and method 'onViewClicked'");
        target.tvChoosePayDetailsAPrice = Utils.castView(viewAPriceInput, R.id.tv_choose_pay_details_a_price, "field 'tvChoosePayDetailsAPrice'", EditText.class);
        viewAPriceInput.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as the app's own GzAvatarView class, so the layout must use that exact widget type
        // or the cast check fails.
        target.gaMemberPic = Utils.findRequiredViewAsType(source, R.id.ga_member_pic, "field 'gaMemberPic'", GzAvatarView.class);
        target.llChooseCommodityDetailsOne = Utils.findRequiredViewAsType(source, R.id.ll_choose_commodity_details_one, "field 'llChooseCommodityDetailsOne'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method can
        // still null the activity's fields.
        ChooseCommodityPaymentDetailsActivity target = this.target;
        // A second unbind() call fails fast here instead of silently touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first marks the binding as spent, even if a later step throws.
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree, so the views
        // can be collected while the activity object lives on.
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.tvChoosePayDetailsMemberName = null;
        target.llChoosePayDetailsMemberName = null;
        target.vChoosePayDetailsMemberName = null;
        target.tvChoosePayDetailsProductType = null;
        target.llChoosePayDetailsProductType = null;
        target.vChoosePayDetailsProductType = null;
        target.tvChoosePayDetailsMemberCardType = null;
        target.llChoosePayDetailsMemberCardType = null;
        target.vChoosePayDetailsMemberCardType = null;
        target.tvChoosePayDetailsCourseName = null;
        target.llChoosePayDetailsCourseName = null;
        target.vChoosePayDetailsCourseName = null;
        target.tvChoosePayDetailsUnitPrice = null;
        target.llChoosePayDetailsUnitPrice = null;
        target.vChoosePayDetailsUnitPrice = null;
        target.tvChoosePayDetailsIconAdd = null;
        target.tvChoosePayDetailsCountNum = null;
        target.tvChoosePayDetailsIconCut = null;
        target.layoutOrderPayCount = null;
        target.llChoosePayDetailsChooseClassTime = null;
        target.rbChooseCommodityPayDetailDiscount = null;
        target.rbChooseCommodityPayDetailAPrice = null;
        target.tvChoosePayDetailsRemarkDescription = null;
        target.llChoosePaymentDetailsRemark = null;
        target.tvChoosePayDetailsPrice = null;
        target.tvChoosePayDetailsBottomPush = null;
        target.tvChoosePayDetailsPriceShow = null;
        target.tvChoosePayDetailsIconAddDiscount = null;
        target.tvChoosePayDetailsCountNumDiscount = null;
        target.tvChoosePayDetailsIconCutDiscount = null;
        target.rgChooseCommodityPayDetailDiscount = null;
        target.tvFmMemberRvListClassNum = null;
        target.tvChoosePayDetailsPriceOffer = null;
        target.tvChoosePayDetailsAPrice = null;
        target.gaMemberPic = null;
        target.llChooseCommodityDetailsOne = null;

        // Removing each listener cuts the path from the view back to the captured target. The
        // handle is then nulled so the binding itself holds no view.
        viewIconAdd.setOnClickListener(null);
        viewIconAdd = null;
        viewIconCut.setOnClickListener(null);
        viewIconCut = null;
        viewDiscount.setOnClickListener(null);
        viewDiscount = null;
        viewAPrice.setOnClickListener(null);
        viewAPrice = null;
        viewRemark.setOnClickListener(null);
        viewRemark = null;
        viewBottomPush.setOnClickListener(null);
        viewBottomPush = null;
        viewIconAddDiscount.setOnClickListener(null);
        viewIconAddDiscount = null;
        viewIconCutDiscount.setOnClickListener(null);
        viewIconCutDiscount = null;
        viewAPriceInput.setOnClickListener(null);
        viewAPriceInput = null;
    }
}
