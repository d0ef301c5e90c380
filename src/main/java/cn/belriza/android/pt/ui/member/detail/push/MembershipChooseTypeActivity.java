/*
 * Lets a coach pick what to sell a member: a membership card, complex private coaching, or private
 * coaching products. Each button opens a different screen, carrying the member's id, nickname and
 * picture from the intent plus selectedType as shipTypeFlag. The complex option needs a per-lesson
 * price, requested from OrderPushPresenter as the screen starts and stored by onPriceLoaded. Both
 * coaching options require surplusDays above zero, and both buttons are hidden when member_type is
 * 0.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.bean.member.PrivatePriceBean;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.ui.member.detail.push.card.MembershipCardChooseCommodityActivity;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.StatusBarUtil;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 说明：选择会员卡类型【会员卡、私教课程】
 */
public class MembershipChooseTypeActivity extends BaseActivityWrapper implements OrderPushView {
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.btn_type_member_card)
    Button btnTypeMemberCard;
    @BindView(R.id.btn_type_complex_private_education)
    Button btnTypeComplexPrivateEducation;
    @BindView(R.id.btn_type_products_private_education)
    Button btnTypeProductsPrivateEducation;
    private String memberId;
    String memberPic;//会员的头像
    String memberNickName;//会员的昵称
    private int memberType;//会员的类型

    /**
     * Set on each button tap and forwarded as shipTypeFlag; nothing else here reads it.
     */
    private int selectedType = 0;//类型，0--会员卡（默认）、1--综合私教、2--精品私教

    /**
     * Kept as text from the intent. initViews turns empty or missing into "0" so the
     * Integer.parseInt checks in onViewClicked get a number string.
     */
    String surplusDays;//剩余天数
    OrderPushPresenter presenter;
    /**
     * onPriceLoaded writes the fetched price into each entry already in this list.
     */
    private List<PrivatePriceBean> privatePriceList = new ArrayList<>();
    /**
     * Stays null until onPriceLoaded succeeds. A complex coaching tap before that asks for the
     * price again instead of opening the payment screen.
     */
    String coachPrice;//私教1节的价格

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        presenter = new OrderPushPresenter();
        presenter.attach(this);
        // The price request starts before the intent is read; its reply arrives later through
        // onPriceLoaded or onError.
        presenter.requestPrivatePrice();
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, loadColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bottom_black));
        layoutTitleBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutTitleTvTitle.setText(loadString(R.string.choose_type));
        Intent intent = getIntent();
        memberId = intent.getStringExtra("member_id");
        memberPic = intent.getStringExtra("member_pic");
        memberNickName = intent.getStringExtra("member_nickName");
        surplusDays = intent.getStringExtra("surplusdays");
        // -1 when the extra is absent, which leaves the coaching buttons visible.
        memberType = intent.getIntExtra("member_type", -1);
        // An empty or missing surplusdays extra becomes "0", which later blocks both coaching
        // options with a toast.
        if (TextUtils.isEmpty(surplusDays)) {
            surplusDays = "0";
        }
        //只有拥有会员，才能购买私教课程
        if (memberType == 0) {
            btnTypeComplexPrivateEducation.setVisibility(View.GONE);
            btnTypeProductsPrivateEducation.setVisibility(View.GONE);
        } else {
            btnTypeComplexPrivateEducation.setVisibility(View.VISIBLE);
            btnTypeProductsPrivateEducation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 说明：选择会员类型
     * 1.会员卡：去往会员卡类型页面
     * 2.综合私教：去往支付页面
     * 3.精品私教：去往精品课程类型页面
     */
    @OnClick({R.id.btn_type_member_card, R.id.btn_type_complex_private_education,
            R.id.btn_type_products_private_education})
    public void onViewClicked(View view) {
        // Each case marks its own button selected and the other two not, then either opens the
        // next screen or shows why it can't.
        switch (view.getId()) {
            //点击会员卡：选择购买会员卡
            case R.id.btn_type_member_card:
                btnTypeMemberCard.setSelected(true);
                btnTypeComplexPrivateEducation.setSelected(false);
                btnTypeProductsPrivateEducation.setSelected(false);
                selectedType = 0;
                // The membership card path has no surplusDays or price check.
                startActivity(new Intent(this, MembershipCardChooseCommodityActivity.class)
                        .putExtra("shipTypeFlag", selectedType)
                        .putExtra("member_Id", memberId)
                        .putExtra("member_name", memberNickName)
                        .putExtra("member_pic", memberPic));
                break;
            //点击综合私教：自动带出课程信息填入页面
            case R.id.btn_type_complex_private_education:
                btnTypeComplexPrivateEducation.setSelected(true);
                btnTypeMemberCard.setSelected(false);
                btnTypeProductsPrivateEducation.setSelected(false);
                selectedType = 1;
                //判断：如果没有会员，则需要先购买会员
                if (Integer.parseInt(surplusDays) <= 0) {
                    GzToast.instance(this).show("当前会员没有会籍卡，请先推送会籍");
                } else if (TextUtils.isEmpty(coachPrice)) {
                    GzToast.instance(this).show("正在获取私教价格，请稍后重试");
                    // Nothing reopens the payment screen when the price arrives, so the coach has
                    // to tap again.
                    presenter.requestPrivatePrice();
                } else {
                    // Passes memberId (not member_Id) and no productId or period, unlike a row tap
                    // in the products list.
                    startActivity(new Intent(this, ChooseCommodityPaymentDetailsActivity.class)
                            .putExtra("shipTypeFlag", selectedType)
                            .putExtra("memberId", memberId)
                            .putExtra("member_card_price", coachPrice)
                            .putExtra("member_card_name", "综合私教")
                            .putExtra("member_name", memberNickName)
                            .putExtra("member_pic", memberPic)
                    );
                }
                break;
            //点击精品私教：去往选择商品页面
            case R.id.btn_type_products_private_education:
                btnTypeProductsPrivateEducation.setSelected(true);
                btnTypeComplexPrivateEducation.setSelected(false);
                btnTypeMemberCard.setSelected(false);
                selectedType = 2;
                //判断：如果没有会员，则需要先购买会员
                if (Integer.parseInt(surplusDays) <= 0) {
                    GzToast.instance(this).show("当前会员没有会籍卡，请先推送会籍");
                } else {
                    // Uses member_Id, the key the products list screen reads.
                    startActivity(new Intent(this, ChooseProductsPrivateEducationActivity.class)
                            .putExtra("shipTypeFlag", selectedType)
                            .putExtra("member_Id", memberId)
                            .putExtra("member_name", memberNickName)
                            .putExtra("member_pic", memberPic)
                    );
                }
                break;
        }
    }

    /**
     * Reply slot for pushOrder, which this screen does not call.
     */
    @Override
    public void onDataLoaded(Response<String> response) {


    }

    @Override
    public void onPriceLoaded(Response<String> response) {
        GzLog.e("MembershipChooseTypeActivity", "私教单价" + "\n" + response.body());
        PrivatePriceBean bean = new Gson().fromJson(response.body(), PrivatePriceBean.class);
        // A non-zero status leaves coachPrice as it was, so it can stay null.
        if (bean.status == 0) {
            for (int i = 0; i < privatePriceList.size(); i++) {
                privatePriceList.get(i).setCoachprice(bean.getCoachprice());
            }
            coachPrice = bean.getCoachprice();
            GzLog.e("MembershipChooseTypeActivity", "私教单价" + bean.getCoachprice() + "price" + coachPrice);
        }
    }


    /**
     * Failures are ignored here. After a failed price request coachPrice stays null, and the next
     * complex coaching tap requests it again.
     */
    @Override
    public void onError(String tips) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_membership_choose_type;
    }
}
