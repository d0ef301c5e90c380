/*
 * Lets staff set a price for one product, either a member card or a private-education course
 * bundle, and push it as an order for a member. initViews reads the product, price and member from
 * the launching Intent, sets the title and lesson count by product type, and only then calls
 * applyShipTypeVisibility and setupPriceDisplay, because both read shipType, classNum and
 * memberCardPrice. Two pricing modes share the fields payPrice, offerPrice, totalPrice, classNum,
 * discount and aPriceEntered: a typed fixed price, or a discount stepped in 0.5 units.
 * TextWatchers on the count, discount and fixed-price views recompute those fields on every text
 * change. The submit button validates them and calls presenter.pushOrder, and the presenter
 * answers through onDataLoaded or onError.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.bean.base.BaseRespose;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.GzCharTool;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzNorDialog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.widget.GzAvatarView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * 选择商品，付款界面
 */
public class ChooseCommodityPaymentDetailsActivity extends BaseActivityWrapper implements OrderPushView {

    /**
     * Saving shown to the user: the original total minus payPrice. It starts at 0, is reset to 0
     * when discount mode is chosen, and the fixed-price watcher never lets it go below 0.
     */
    private Double offerPrice = 0.00;

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ll_choose_commodity_details_one)
    LinearLayout llChooseCommodityDetailsOne;
    @BindView(R.id.rb_choose_commodity_pay_detail_a_price)
    RadioButton rbChooseCommodityPayDetailAPrice;
    @BindView(R.id.rb_choose_commodity_pay_detail_discount)
    RadioButton rbChooseCommodityPayDetailDiscount;
    @BindView(R.id.tv_choose_pay_details_a_price)
    EditText tvChoosePayDetailsAPrice;
    @BindView(R.id.rg_choose_commodity_pay_detail_discount)
    RadioGroup rgChooseCommodityPayDetailDiscount;
    @BindView(R.id.tv_choose_pay_details_count_num)
    TextView tvChoosePayDetailsCountNum;
    @BindView(R.id.tv_choose_pay_details_count_num_discount)
    TextView tvChoosePayDetailsCountNumDiscount;
    @BindView(R.id.tv_choose_pay_details_icon_cut)
    ImageView tvChoosePayDetailsIconCut;
    @BindView(R.id.tv_choose_pay_details_icon_add)
    ImageView tvChoosePayDetailsIconAdd;
    @BindView(R.id.tv_choose_pay_details_icon_cut_discount)
    ImageView tvChoosePayDetailsIconCutDiscount;
    @BindView(R.id.tv_choose_pay_details_icon_add_discount)
    ImageView tvChoosePayDetailsIconAddDiscount;
    @BindView(R.id.tv_fm_member_rv_list_class_num)
    TextView tvFmMemberRvListClassNum;
    @BindView(R.id.tv_choose_pay_details_course_name)
    TextView tvChoosePayDetailsCourseName;
    @BindView(R.id.tv_choose_pay_details_unit_price)
    TextView tvChoosePayDetailsUnitPrice;
    @BindView(R.id.tv_choose_pay_details_product_type)
    TextView tvChoosePayDetailsProductType;
    @BindView(R.id.tv_choose_pay_details_member_card_type)
    TextView tvChoosePayDetailsMemberCardType;
    @BindView(R.id.tv_choose_pay_details_member_name)
    TextView tvChoosePayDetailsMemberName;
    @BindView(R.id.tv_choose_pay_details_price)
    TextView tvChoosePayDetailsPrice;
    @BindView(R.id.tv_choose_pay_details_price_offer)
    TextView tvChoosePayDetailsPriceOffer;
    @BindView(R.id.tv_choose_pay_details_remark_description)
    TextView tvChoosePayDetailsRemarkDescription;
    @BindView(R.id.layout_order_pay_count)
    LinearLayout layoutOrderPayCount;
    @BindView(R.id.ll_choose_payment_details_remark)
    LinearLayout llChoosePaymentDetailsRemark;
    @BindView(R.id.tv_choose_pay_details_bottom_push)
    TextView tvChoosePayDetailsBottomPush;
    @BindView(R.id.ga_member_pic)
    GzAvatarView gaMemberPic;

    @BindView(R.id.ll_choose_pay_details_member_name)
    LinearLayout llChoosePayDetailsMemberName;
    @BindView(R.id.ll_choose_pay_details_course_name)
    LinearLayout llChoosePayDetailsCourseName;
    @BindView(R.id.ll_choose_pay_details_product_type)
    LinearLayout llChoosePayDetailsProductType;
    @BindView(R.id.ll_choose_pay_details_unit_price)
    LinearLayout llChoosePayDetailsUnitPrice;
    @BindView(R.id.ll_choose_pay_details_member_card_type)
    LinearLayout llChoosePayDetailsMemberCardType;
    @BindView(R.id.ll_choose_pay_details_choose_class_time)
    LinearLayout llChoosePayDetailsChooseClassTime;
    @BindView(R.id.v_choose_pay_details_course_name)
    View vChoosePayDetailsCourseName;
    @BindView(R.id.v_choose_pay_details_unit_price)
    View vChoosePayDetailsUnitPrice;
    @BindView(R.id.v_choose_pay_details_member_card_type)
    View vChoosePayDetailsMemberCardType;
    @BindView(R.id.v_choose_pay_details_product_type)
    View vChoosePayDetailsProductType;
    @BindView(R.id.tv_choose_pay_details_price_show)
    TextView tvChoosePayDetailsPriceShow;
    @BindView(R.id.v_choose_pay_details_member_name)
    View vChoosePayDetailsMemberName;

    /**
     * Lessons being bought for course types. It defaults to 12, type 2 replaces it with the
     * "period" extra, and the count buttons keep it at 1 or more with no upper limit. The count
     * view's text mirrors it, and that view's watcher reprices.
     */
    private int classNum = 12;
    /**
     * Original price before any reduction: the unit price times the lesson count for course types,
     * or the unit price alone for cards. The watchers recompute it.
     */
    private Double totalPrice;
    /**
     * Discount on a 10-point scale, turned into a factor by multiplying by 0.10. For example, 8.5
     * gives 0.85 and the starting 10.00 gives 1.0 (full price).
     */
    private Double discount = 10.00;
    /**
     * Amount charged. On submit it is sent as the deal price and checked against the original
     * price and the floor rules.
     */
    private Double payPrice;
    /**
     * Remark text passed to the remark screen and replaced by the remark that screen returns. It
     * starts as the literal "remarkF".
     */
    private String remarkResult = "remarkF";
    /**
     * Becomes 1 once the fixed-price watcher has handled a non-empty value. Each edit of the
     * field, and each tap on the field or its row, first resets it to 0. Submit refuses
     * fixed-price mode while it is 0.
     */
    private int aPriceEntered;
    public static String privateEducationProductType = "MemberProductPrivateEducation";        //精品私教
    public static String privateEducationComplexType = "MemberComplexPrivateEducation";            //综合私教
    public static String memberCardType = "MemberCard";            //会员卡
    OrderPushPresenter presenter;
    /**
     * Success dialog, attached once in initViews and shown by onDataLoaded.
     */
    private GzNorDialog dialog;

    /**
     * The fields from here to shipCardType are the order fields sent to pushOrder. remark,
     * dealPrice, discountRate, buyCount and payAmount are filled only when submit is pressed.
     */
    private String remark;
    private String dealPrice;
    private String discountRate;
    private String buyCount;
    private String payAmount;
    /**
     * Read from the "shipTypeFlag" extra, with -1 when the extra is missing. With -1 none of the
     * per-type title or visibility branches run.
     */
    private int shipType;
    private String memberId;
    private String productId;
    private String memberCardName;
    private String memberCardPrice;
    private String shipCardType;

    private String memberName;
    private String memberPic;
    private int specialPriceFlag = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_commodity_payment_details;
    }

    /**
     * Order matters here: views are bound, the presenter is attached, the extras are read, the
     * title and classNum are set, and then the visibility and price setup run on those values.
     */
    @Override
    public void initViews() {
        // Must run before any bound view field is touched; until then every @BindView field is
        // null.
        ButterKnife.bind(this);
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, loadColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bottom_black));
        layoutTitleBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前界面
                finish();
            }
        });
        //初始化对话框
        dialog = GzNorDialog.attach(this);
        presenter = new OrderPushPresenter();
        // Registers this activity as the OrderPushView, so pushOrder results come back to
        // onDataLoaded or onError.
        presenter.attach(this);

        /**
         * 商品种类，0是会员卡，1是综合私教，2是精品私教
         */
        Intent intent = getIntent();
        shipType = intent.getIntExtra("shipTypeFlag", -1);    //设置标题
        memberCardName = intent.getStringExtra("member_card_name");
        memberCardPrice = intent.getStringExtra("member_card_price");

        memberId = intent.getStringExtra("memberId");
        productId = intent.getStringExtra("productId");

        memberName = intent.getStringExtra("member_name");
        memberPic = intent.getStringExtra("member_pic");
        shipCardType = intent.getStringExtra("ship_card_type");

        tvChoosePayDetailsMemberName.setText(memberName);

        gaMemberPic.setImage(memberPic);

        if (shipType == 0) {
            layoutTitleTvTitle.setText("会籍卡");
        } else if (shipType == 1) {
            layoutTitleTvTitle.setText("综合私教");
            classNum = 12;
        } else if (shipType == 2) {
            layoutTitleTvTitle.setText("精品私教");
            // For type 2 the "period" extra must be an integer string; Integer.parseInt throws
            // NumberFormatException otherwise.
            classNum = Integer.parseInt(intent.getStringExtra("period"));
        }

        // Runs before setupPriceDisplay, so setting the count text in it fires no price watcher;
        // those watchers are not added yet.
        applyShipTypeVisibility();

        setupPriceDisplay();

        // When Done, Search or Enter (key-down) is pressed in the fixed-price field, the soft
        // keyboard is toggled, which hides it while it is shown. Returning false lets the editor
        // still run its default action.
        tvChoosePayDetailsAPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null &&
                                KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                                event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    // toggleSoftInput is only called while the input method is active, so the
                    // keyboard is never opened when it was not in use.
                    if (imm.isActive()) {
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Shows the rows each product type needs. Type 0 shows the card-type row and hides the course
     * name and lesson-count rows. Types 1 and 2 show the lesson-count row, label the price as a
     * unit price and write classNum into the count view. It also installs the taps that switch to
     * fixed-price mode.
     */
    private void applyShipTypeVisibility() {
        if (shipType == 0) {
            llChoosePayDetailsMemberCardType.setVisibility(View.VISIBLE);
            vChoosePayDetailsMemberCardType.setVisibility(View.VISIBLE);
            llChoosePayDetailsCourseName.setVisibility(View.GONE);
            vChoosePayDetailsCourseName.setVisibility(View.GONE);
            llChoosePayDetailsChooseClassTime.setVisibility(View.GONE);
            vChoosePayDetailsUnitPrice.setVisibility(View.GONE);
            // For a card the price row shows a plain amount instead of a unit price, because only
            // one card is bought.
            tvChoosePayDetailsPriceShow.setText(loadString(R.string.amount_of_money));
        }
        if (shipType == 1) {
            llChoosePayDetailsChooseClassTime.setVisibility(View.VISIBLE);
            llChoosePayDetailsMemberCardType.setVisibility(View.GONE);
            vChoosePayDetailsMemberCardType.setVisibility(View.GONE);
            llChoosePayDetailsCourseName.setVisibility(View.GONE);
            vChoosePayDetailsCourseName.setVisibility(View.GONE);
            tvChoosePayDetailsPriceShow.setText(loadString(R.string.unit_price));
            vChoosePayDetailsUnitPrice.setVisibility(View.VISIBLE);
            tvChoosePayDetailsCountNum.setText(String.valueOf(classNum));
        }
        if (shipType == 2) {
            llChoosePayDetailsCourseName.setVisibility(View.VISIBLE);
            vChoosePayDetailsCourseName.setVisibility(View.VISIBLE);
            llChoosePayDetailsMemberCardType.setVisibility(View.GONE);
            vChoosePayDetailsMemberCardType.setVisibility(View.GONE);
            llChoosePayDetailsChooseClassTime.setVisibility(View.VISIBLE);
            tvChoosePayDetailsPriceShow.setText(loadString(R.string.unit_price));
            vChoosePayDetailsUnitPrice.setVisibility(View.VISIBLE);
            tvChoosePayDetailsCountNum.setText(String.valueOf(classNum));
        }
        // If the layout starts with discount mode checked, the fixed-price field is locked against
        // focus and the discount step buttons are drawn as selected.
        if (rbChooseCommodityPayDetailDiscount.isChecked()) {

            tvChoosePayDetailsIconAddDiscount.setSelected(true);
            tvChoosePayDetailsIconCutDiscount.setSelected(true);
            tvChoosePayDetailsAPrice.setFocusable(false);
            tvChoosePayDetailsAPrice.setCursorVisible(false);
        }

        // Tapping the fixed-price row switches to fixed-price mode. It checks that radio, unchecks
        // discount, focuses the field and disables the discount step buttons. aPriceEntered goes
        // back to 0, so a value has to be typed again before submit is accepted.
        llChooseCommodityDetailsOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aPriceEntered = 0;
                tvChoosePayDetailsAPrice.setCursorVisible(true);
                rbChooseCommodityPayDetailAPrice.setChecked(true);
                tvChoosePayDetailsAPrice.setFocusableInTouchMode(true);
                tvChoosePayDetailsAPrice.requestFocus();
                rbChooseCommodityPayDetailDiscount.setChecked(false);
                tvChoosePayDetailsIconAddDiscount.setSelected(false);
                tvChoosePayDetailsIconCutDiscount.setSelected(false);
                tvChoosePayDetailsIconAddDiscount.setClickable(false);
                tvChoosePayDetailsIconCutDiscount.setClickable(false);
            }
        });

        // Same switch as the row tap. It is needed because the field itself receives the click
        // while it is not focusable, after discount mode disabled focus.
        tvChoosePayDetailsAPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aPriceEntered = 0;
                tvChoosePayDetailsAPrice.setCursorVisible(true);
                rbChooseCommodityPayDetailAPrice.setChecked(true);
                tvChoosePayDetailsAPrice.setFocusableInTouchMode(true);
                tvChoosePayDetailsAPrice.requestFocus();
                rbChooseCommodityPayDetailDiscount.setChecked(false);
                tvChoosePayDetailsIconAddDiscount.setSelected(false);
                tvChoosePayDetailsIconCutDiscount.setSelected(false);
                tvChoosePayDetailsIconAddDiscount.setClickable(false);
                tvChoosePayDetailsIconCutDiscount.setClickable(false);

            }
        });
    }

    /**
     * Sets the initial price and the static text, then adds watchers on the count, discount and
     * fixed-price views. Starting payPrice is the unit price for a card, or the unit price times
     * classNum for a course; for example "200" with 12 lessons gives 2400. Double.valueOf throws
     * if the price extra is null or not numeric.
     */
    private void setupPriceDisplay() {
        if (shipType == 0) {
            payPrice = Double.valueOf(memberCardPrice);
        } else {
            payPrice = Double.valueOf(memberCardPrice) * classNum;
        }
        // The unit price row always shows the per-item price from the extra, whatever the lesson
        // count.
        tvChoosePayDetailsUnitPrice.setText("¥ " + GzCharTool.formatDouble(Double.valueOf(memberCardPrice)));
        tvChoosePayDetailsCourseName.setText(memberCardName);
        if (shipType == 0) {
            tvChoosePayDetailsProductType.setText(memberCardName);
            // For cards, card-type codes "1" to "5" pick a string resource, and any other code
            // leaves the row text as the layout set it. shipCardType must be non-null for type 0,
            // or equals throws.
            if (shipCardType.equals("1")) {
                tvChoosePayDetailsMemberCardType.setText(loadString(R.string.member_card_type_1));
            } else if (shipCardType.equals("2")) {
                tvChoosePayDetailsMemberCardType.setText(loadString(R.string.member_card_type_2));

            } else if (shipCardType.equals("3")) {
                tvChoosePayDetailsMemberCardType.setText(loadString(R.string.member_card_type_3));

            } else if (shipCardType.equals("4")) {
                tvChoosePayDetailsMemberCardType.setText(loadString(R.string.member_card_type_4));

            } else if (shipCardType.equals("5")) {
                tvChoosePayDetailsMemberCardType.setText(loadString(R.string.member_card_type_5));
            }
        } else {
            tvChoosePayDetailsMemberCardType.setText(memberCardName);
            // Course types reuse the title chosen in initViews as the product type, which is why
            // the title is set before this method runs.
            tvChoosePayDetailsProductType.setText(layoutTitleTvTitle.getText());
        }

        tvChoosePayDetailsPrice.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push), payPrice));
        // offerPrice is still 0 here, so the saving starts at zero.
        tvChoosePayDetailsPriceOffer.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push_offer), offerPrice));

        // remark is still null on first display, and TextView shows null as empty text.
        tvChoosePayDetailsRemarkDescription.setText(remark);

        // Reprices whenever the lesson count text changes, which happens after each count button
        // press.
        tvChoosePayDetailsCountNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                GzLog.e("ChooseCommodityPaymentDetailsActivity", s.toString());
                // In fixed-price mode for course types, the total follows the new count while the
                // typed price stays the charge, and an empty field charges 0. For example, a unit
                // of 200 with count 10 and 1500 typed gives total 2000 and offer 500.
                if (rbChooseCommodityPayDetailAPrice.isChecked() && tvChoosePayDetailsAPrice.getText() != null) {
                    if (shipType != 0) {
                        totalPrice = Double.valueOf(memberCardPrice) * Double.valueOf(s.toString());
                        if (tvChoosePayDetailsAPrice.getText().toString().equals("")) {
                            payPrice = 0.00;
                            offerPrice = totalPrice - payPrice;
                        } else {
                            payPrice = Double.valueOf(tvChoosePayDetailsAPrice.getText().toString());
                            offerPrice = totalPrice - payPrice;
                        }
                    } else {
                        totalPrice = Double.valueOf(memberCardPrice);
                        payPrice = Double.valueOf(tvChoosePayDetailsAPrice.getText().toString());
                    }
                } else if (shipType != 0) {
                    totalPrice = Double.valueOf(memberCardPrice) * Double.valueOf(s.toString());
                    payPrice = totalPrice * (discount * 0.10);
                    offerPrice = totalPrice - payPrice;

                } else {
                    totalPrice = Double.valueOf(memberCardPrice);
                    payPrice = Double.valueOf(memberCardPrice) * Double.valueOf(s.toString());
                }
                tvChoosePayDetailsPrice.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push), payPrice));
                tvChoosePayDetailsPriceOffer.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push_offer), offerPrice));

            }
        });

        // Reprices whenever a discount step button writes a new value. It uses the classNum field
        // rather than the count text; the count buttons keep the two equal.
        tvChoosePayDetailsCountNumDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (shipType != 0) {
                    // Worked example for a course: discount 8.0, unit 200 and 12 lessons give pay
                    // 8.0 × 0.10 × 200 × 12 = 1920, total 2400 and offer 480.
                    payPrice = Double.valueOf(s.toString()) * 0.10 * Double.valueOf(memberCardPrice) * classNum;
                    totalPrice = Double.valueOf(memberCardPrice) * classNum;
                    offerPrice = totalPrice - payPrice;
                } else {
                    // Worked example for a card: discount 8.0 on a 1000 card gives pay 800, total
                    // 1000 and offer 200.
                    payPrice = Double.valueOf(s.toString()) * 0.10 * Double.valueOf(memberCardPrice);
                    totalPrice = Double.valueOf(memberCardPrice);
                    offerPrice = totalPrice - payPrice;
                }
                GzLog.e("ChooseCommodityPaymentDetailsActivity", "beforeTextChanged: " + String.valueOf(payPrice));
                tvChoosePayDetailsPrice.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push), payPrice));
                tvChoosePayDetailsPriceOffer.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push_offer), offerPrice));
            }
        });

        // Applies the typed fixed price to payPrice and offerPrice on every edit and refreshes
        // both price lines.
        tvChoosePayDetailsAPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                GzLog.e("ChooseCommodityPaymentDetailsActivity", s + "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                aPriceEntered = 0;
                GzLog.e("ChooseCommodityPaymentDetailsActivity", s + "afterTextChanged");
                // A lone "." becomes "0.". Inserting into the Editable fires this watcher again
                // with "0.", so returning here avoids handling the same edit twice.
                if (s.toString().equals(".")) {
                    s.insert(0, "0");
                    return;
                }
                // Cards: a value of 99 or more above the card price shows a toast but is still
                // applied. The negative offer that results is clamped to 0 below, and submit then
                // rejects it because the deal price exceeds the card price. Values under 99 are
                // applied with no check here; the 99 floor is enforced on submit.
                if (shipType == 0) {
                    if (!s.toString().equals("") && !(Double.valueOf(s.toString()) < 99.00)) {
                        if (Double.valueOf(s.toString()) > Double.valueOf(memberCardPrice)) {
                            aPriceEntered = 1;
                            GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价价格不得超过商品原价");
                            payPrice = Double.valueOf(tvChoosePayDetailsAPrice.getText().toString());
                            offerPrice = Double.valueOf(memberCardPrice) - payPrice;
                        } else {
                            aPriceEntered = 1;
                            payPrice = Double.valueOf((s.toString()));
                            offerPrice = Double.valueOf(memberCardPrice) - payPrice;
                            payPrice = Double.valueOf(tvChoosePayDetailsAPrice.getText().toString());
                        }
                    } else {
                        if (!s.toString().equals("")) {
                            payPrice = Double.valueOf((s.toString()));
                            offerPrice = Double.valueOf(memberCardPrice) - payPrice;
                            aPriceEntered = 1;
                        } else {
                            // An empty field charges 0, so the offer equals the full price while
                            // nothing is typed, and aPriceEntered stays 0.
                            payPrice = 0.00;
                            offerPrice = Double.valueOf(memberCardPrice) - payPrice;
                        }
                    }
                } else {
                    // Course types use the same rules, but the limit is unit × classNum. For
                    // example, with 200 × 12 = 2400, typing 2600 warns and gives an offer of -200,
                    // which is clamped to 0.
                    if (!s.toString().equals("") && !(Double.valueOf(s.toString()) < 99.00)) {
                        if (Double.valueOf(s.toString()) > Double.valueOf(memberCardPrice) * classNum) {
                            GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价价格不得超过商品原价");
                            payPrice = Double.valueOf(tvChoosePayDetailsAPrice.getText().toString());
                            offerPrice = Double.valueOf(memberCardPrice) * classNum - payPrice;
                            aPriceEntered = 1;
                        } else {
                            payPrice = Double.valueOf((s.toString()));
                            offerPrice = Double.valueOf(memberCardPrice) * classNum - payPrice;
                            payPrice = Double.valueOf(tvChoosePayDetailsAPrice.getText().toString());
                            aPriceEntered = 1;
                        }
                    } else {
                        if (!s.toString().equals("")) {
                            aPriceEntered = 1;
                            payPrice = Double.valueOf((s.toString()));
                            offerPrice = Double.valueOf(memberCardPrice) * classNum - payPrice;
                        } else {
                            payPrice = 0.00;
                            offerPrice = Double.valueOf(memberCardPrice) * classNum - payPrice;
                        }
                    }
                }
                // Keeps the displayed saving from going negative when the typed price is above the
                // original price.
                if (offerPrice < 0.00) {
                    offerPrice = 0.00;
                }

                if (AppConfig.getInstance().debugMode) {
                    if (s.toString().equals("10086")) {
                        payPrice = 0.01;
                        specialPriceFlag = 1;
                        GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("因为测试你才有此特权~");
                    }
                    if (s.toString().equals("0.01")) {
                        GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("因为测试你才有此特权~");
                    }
                }

                tvChoosePayDetailsPrice.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push), payPrice));
                tvChoosePayDetailsPriceOffer.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push_offer), offerPrice));
            }
        });

        // When discount mode starts checked, payPrice is set from the starting discount, times
        // classNum for course types. A discount of 10 leaves it at full price. The price text is
        // not refreshed here.
        if (rbChooseCommodityPayDetailDiscount.isChecked()) {
            payPrice = Double.valueOf(memberCardPrice) * (discount * 0.10);
            if (shipType == 1 || shipType == 2) {
                payPrice = payPrice * classNum;
            }
            GzLog.e("ChooseCommodityPaymentDetailsActivity", "折扣后价格 " + payPrice.toString() + "  price: " + memberCardPrice + "  discountData: " + discount);
        }
    }

    /**
     * One ButterKnife click handler for the count and discount step buttons, both mode radios, the
     * fixed-price field, the remark row and the submit button. The fixed-price field's id matches
     * no case and falls to default.
     */
    @OnClick({R.id.ll_choose_payment_details_remark, R.id.tv_choose_pay_details_icon_cut, R.id.tv_choose_pay_details_icon_add, R.id.tv_choose_pay_details_icon_add_discount, R.id.tv_choose_pay_details_bottom_push, R.id.tv_choose_pay_details_icon_cut_discount, R.id.rb_choose_commodity_pay_detail_discount, R.id.rb_choose_commodity_pay_detail_a_price, R.id.tv_choose_pay_details_a_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_pay_details_icon_cut:
                // The count never drops below 1. At 1 a toast is shown and the text is rewritten
                // with the same value.
                if (classNum > 1) {
                    classNum = classNum - 1;
                } else {
                    GzToast.instance(this).show(loadString(R.string.min_class_num));
                }
                // Setting the text fires the count watcher, which reprices using the mode in
                // effect.
                tvChoosePayDetailsCountNum.setText(String.valueOf(classNum));
                break;

            case R.id.tv_choose_pay_details_icon_add:
                classNum = classNum + 1;
                tvChoosePayDetailsCountNum.setText(String.valueOf(classNum));
                break;

            // Course types step down only while discount is from 5.5 to 11.5, so 5.0 is the lowest
            // reachable value; cards start from 1.5, so their lowest is 1.0. For example, a course
            // at 5.5 goes to 5.0, and the next press only shows the minimum toast.
            case R.id.tv_choose_pay_details_icon_cut_discount:
                if (shipType == 1 || shipType == 2) {
                    if (discount >= 5.5 && discount <= 11.5) {
                        discount = discount - 0.5;
                        // Writing the text fires the discount watcher, which reprices from this
                        // string, such as "8.5".
                        tvChoosePayDetailsCountNumDiscount.setText(String.valueOf(discount));
                    } else {
                        GzToast.instance(this).show(loadString(R.string.min_discount));
                    }
                } else {
                    if (discount >= 1.5 && discount <= 11.5) {
                        discount = discount - 0.5;
                        tvChoosePayDetailsCountNumDiscount.setText(String.valueOf(discount));
                    } else {
                        GzToast.instance(this).show(loadString(R.string.min_discount));
                    }
                }
                break;


            case R.id.tv_choose_pay_details_icon_add_discount:

                // Steps up only from 1 to 9.5, so 10.0 (no discount) is the highest reachable
                // value.
                if (discount >= 1 && discount <= 9.5) {
                    discount = discount + 0.5;
                    tvChoosePayDetailsCountNumDiscount.setText(String.valueOf(discount));
                } else {
                    GzToast.instance(this).show(loadString(R.string.max_discount));
                }
                break;

            // Switching to discount mode disables the fixed-price field and enables the step
            // buttons. payPrice is computed from the texts of the count and discount views, so the
            // discount view must already hold a number.
            case R.id.rb_choose_commodity_pay_detail_discount:
                offerPrice = 0.00;
                Log.i("Discount", "当前用户选择折扣");
                rbChooseCommodityPayDetailAPrice.setChecked(false);

                tvChoosePayDetailsIconAddDiscount.setSelected(true);
                tvChoosePayDetailsIconCutDiscount.setSelected(true);
                tvChoosePayDetailsIconAddDiscount.setClickable(true);
                tvChoosePayDetailsIconCutDiscount.setClickable(true);
                tvChoosePayDetailsAPrice.setCursorVisible(false);
                tvChoosePayDetailsAPrice.setFocusable(false);

                if (shipType == 0) {
                    payPrice = Double.valueOf(memberCardPrice) * (Double.valueOf(tvChoosePayDetailsCountNumDiscount.getText().toString()) * 0.1);
                } else {
                    // For example, a unit of 200, count "12" and discount "8.5" give 200 × 12 ×
                    // 0.85 = 2040. offerPrice was set to 0 above, so the saving line shows 0 until
                    // a step button is pressed.
                    payPrice = Double.valueOf(memberCardPrice) * Double.valueOf(tvChoosePayDetailsCountNum.getText().toString()) * (Double.valueOf(tvChoosePayDetailsCountNumDiscount.getText().toString()) * 0.1);

                }
                tvChoosePayDetailsPrice.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push), payPrice));
                tvChoosePayDetailsPriceOffer.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push_offer), offerPrice));

                break;

            // Switching to fixed-price mode turns off the discount controls and, if a price is
            // typed, applies it again. For course types the over-price test uses the current
            // payPrice, which may still hold the discounted charge, and on a toast payPrice keeps
            // that value.
            case R.id.rb_choose_commodity_pay_detail_a_price:
                Log.i("Discount", "当前用户选择一口价");
                rbChooseCommodityPayDetailDiscount.setChecked(false);
                tvChoosePayDetailsIconAddDiscount.setSelected(false);
                tvChoosePayDetailsIconCutDiscount.setSelected(false);
                tvChoosePayDetailsIconAddDiscount.setClickable(false);
                tvChoosePayDetailsIconCutDiscount.setClickable(false);
                tvChoosePayDetailsAPrice.setCursorVisible(true);
                tvChoosePayDetailsAPrice.setFocusableInTouchMode(true);

                if (!tvChoosePayDetailsAPrice.getText().toString().equals("")) {
                    if (shipType != 0) {
                        if (payPrice > Double.valueOf(memberCardPrice) * classNum) {
                            GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价价格不得超过商品原价");
                        } else {
                            payPrice = Double.valueOf(tvChoosePayDetailsAPrice.getText().toString());
                            offerPrice = Double.valueOf(memberCardPrice) * classNum - payPrice;
                        }
                    } else {
                        payPrice = Double.valueOf(tvChoosePayDetailsAPrice.getText().toString());
                        offerPrice = Double.valueOf(memberCardPrice) - payPrice;

                    }
                } else {
                    // With the field empty, the flag stays 0, so submit asks for a fixed price
                    // before pushing.
                    aPriceEntered = 0;
                }

                tvChoosePayDetailsPrice.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push), payPrice));
                tvChoosePayDetailsPriceOffer.setText(String.format(Locale.getDefault(), loadString(R.string.mine_detail_push_offer), offerPrice));
                break;

            // Opens the remark editor with request code 1 and the current remark; onActivityResult
            // reads the edited remark back.
            case R.id.ll_choose_payment_details_remark:
                Intent intent = new Intent(this, ChooseDetailsRemark.class);
                intent.putExtra("remarkF", remarkResult);
                startActivityForResult(intent, 1);
                break;


            // Submit. A negative offerPrice is refused first. The order fields are then filled and
            // checked: the deal price may not exceed the original price, and a minimum deal price
            // applies in fixed-price mode. Only then is pushOrder called.
            case R.id.tv_choose_pay_details_bottom_push:
                // Both debugMode branches run the same sequence of checks ending in pushOrder; the
                // debug branch's floor checks also accept one further deal price value.
                if (AppConfig.getInstance().debugMode) {
                    if (offerPrice < 0.00) {
                        GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价价格不得超过商品原价");
                    } else {

                        remark = tvChoosePayDetailsRemarkDescription.getText().toString();
                        discountRate = String.valueOf(discount * 0.1);
                        dealPrice = String.valueOf(payPrice);
                        GzLog.e("ChooseCommodityPaymentDetailsActivity", "成交价:" + dealPrice);
                        if (shipType == 0) {
                            buyCount = "1";
                            payAmount = memberCardPrice;
                            if (Double.valueOf(payAmount) < Double.valueOf(dealPrice)) {
                                GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价价格不得超过商品原价");
                            } else if (!(Double.valueOf(dealPrice) < 99.00) || !(rbChooseCommodityPayDetailAPrice.isChecked()) || dealPrice.equals("0.01")) {
                                if (aPriceEntered == 0 && rbChooseCommodityPayDetailAPrice.isChecked()) {
                                    GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("请填写一口价再重新推单");
                                } else {
                                    GzLog.e("ChooseCommodityPaymentDetailsActivity", "实付款:" + payAmount + "成交价:" + dealPrice + "课时:" + classNum + "购买数量:" + buyCount + "类型" + shipType + "折扣" + discountRate + "备注" + remark);
                                    presenter.pushOrder(memberId, buyCount, dealPrice, discountRate, remark, payAmount, String.valueOf(shipType), productId);
                                }
                            } else {
                                GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价价格不得低于99元");
                            }
                        } else {
                            buyCount = tvChoosePayDetailsCountNum.getText().toString();
                            payAmount = String.valueOf(Double.valueOf(memberCardPrice) * classNum);
                            GzLog.e("ChooseCommodityPaymentDetailsActivity", "实付款:" + payAmount);
                            if (Double.valueOf(payAmount) < Double.valueOf(dealPrice)) {
                                GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价价格不得超过商品原价");
                            } else if (!(Double.valueOf(dealPrice) < (Double.valueOf(payAmount) * 0.5)) || !(rbChooseCommodityPayDetailAPrice.isChecked()) || dealPrice.equals("0.01")) {
                                if (aPriceEntered == 0 && rbChooseCommodityPayDetailAPrice.isChecked()) {
                                    GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("请填写一口价再重新推单");
                                } else {
                                    GzLog.e("ChooseCommodityPaymentDetailsActivity", "实付款:" + payAmount + "成交价:" + dealPrice + "课时:" + classNum + "购买数量:" + buyCount + "类型" + shipType + "折扣" + discountRate + "备注" + remark);
                                    presenter.pushOrder(memberId, buyCount, dealPrice, discountRate, remark, payAmount, String.valueOf(shipType), productId);
                                }
                            } else {
                                GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价格低于5折,请调整后重试");
                            }
                        }
                    }
                } else {
                    // Outside debug mode, remark is read from the view that onActivityResult
                    // fills. discountRate is the discount as a fraction, such as about 0.85 for
                    // 8.5, and dealPrice is payPrice as text.
                    if (offerPrice < 0.00) {
                        GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价价格不得超过商品原价");
                    } else {

                        remark = tvChoosePayDetailsRemarkDescription.getText().toString();
                        discountRate = String.valueOf(discount * 0.1);
                        dealPrice = String.valueOf(payPrice);
                        GzLog.e("ChooseCommodityPaymentDetailsActivity", "成交价:" + dealPrice);
                        // Cards: buyCount is always "1" and payAmount is the original card price.
                        // The order is pushed when the deal price is at most that price and either
                        // it is 99 or more or discount mode is on. For example, a 500 card with 80
                        // typed gets the 99 toast, while discount 1.0 (deal 50) passes.
                        if (shipType == 0) {
                            buyCount = "1";
                            payAmount = memberCardPrice;
                            if (Double.valueOf(payAmount) < Double.valueOf(dealPrice)) {
                                GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价价格不得超过商品原价");
                            } else if (!(Double.valueOf(dealPrice) < 99.00) || !(rbChooseCommodityPayDetailAPrice.isChecked())) {
                                // Fixed-price mode still needs a processed entry; if the field was
                                // tapped or emptied after typing, the user must type a value
                                // again.
                                if (aPriceEntered == 0 && rbChooseCommodityPayDetailAPrice.isChecked()) {
                                    GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("请填写一口价再重新推单");
                                } else {
                                    GzLog.e("ChooseCommodityPaymentDetailsActivity", "实付款:" + payAmount + "成交价:" + dealPrice + "课时:" + classNum + "购买数量:" + buyCount + "类型" + shipType + "折扣" + discountRate + "备注" + remark);
                                    presenter.pushOrder(memberId, buyCount, dealPrice, discountRate, remark, payAmount, String.valueOf(shipType), productId);
                                }
                            } else {
                                GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价价格不得低于99元");
                            }
                        } else {
                            // Course types: buyCount comes from the count text and payAmount is
                            // unit × classNum. In fixed-price mode the deal price must be at least
                            // half of payAmount. For example, with 200 × 12 = 2400, a deal of 1100
                            // is under 1200 and is refused, while 1300 is pushed.
                            buyCount = tvChoosePayDetailsCountNum.getText().toString();
                            payAmount = String.valueOf(Double.valueOf(memberCardPrice) * classNum);
                            GzLog.e("ChooseCommodityPaymentDetailsActivity", "实付款:" + payAmount);
                            if (Double.valueOf(payAmount) < Double.valueOf(dealPrice)) {
                                GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价价格不得超过商品原价");
                            } else if (!(Double.valueOf(dealPrice) < (Double.valueOf(payAmount) * 0.5)) || !(rbChooseCommodityPayDetailAPrice.isChecked())) {
                                if (aPriceEntered == 0 && rbChooseCommodityPayDetailAPrice.isChecked()) {
                                    GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("请填写一口价再重新推单");
                                } else {
                                    GzLog.e("ChooseCommodityPaymentDetailsActivity", "实付款:" + payAmount + "成交价:" + dealPrice + "课时:" + classNum + "购买数量:" + buyCount + "类型" + shipType + "折扣" + discountRate + "备注" + remark);
                                    presenter.pushOrder(memberId, buyCount, dealPrice, discountRate, remark, payAmount, String.valueOf(shipType), productId);
                                }
                            } else {
                                GzToast.instance(ChooseCommodityPaymentDetailsActivity.this).show("一口价格低于5折,请调整后重试");
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only request code 1 with result code 2 is handled. A null Intent keeps the previous remark,
     * and the view is always refreshed, because submit reads the remark from that view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == 2) {
                if (data != null) {
                    remarkResult = data.getStringExtra("remark");
                }
                tvChoosePayDetailsRemarkDescription.setText(remarkResult);
                GzLog.e("ChooseCommodityPaymentDetailsActivity", "备注返回info:" + data.toString());
            }
        }
    }

    /**
     * The body is parsed as a BaseRespose. A non-zero status shows the server's message. Status 0
     * shows a success dialog whose only labelled button is on the right, since the left label is
     * blank.
     */
    @Override
    public void onDataLoaded(Response<String> response) {
        BaseRespose respose = new Gson().fromJson(response.body(), BaseRespose.class);
        if (respose.status != 0) {
            GzToast.instance(this).show(respose.message);
        } else {
            dialog.msg(loadString(R.string.push_success))
                    .btnLeft("", null)
                    .btnRight(loadString(R.string.media_select_copy), (dialog, v) -> onPushConfirmed(dialog, v))
                    .play();
        }
    }

    /**
     * Closes the dialog and returns to MembershipChooseTypeActivity. CLEAR_TOP with SINGLE_TOP
     * finishes the activities above an existing instance and hands it this Intent instead of
     * creating a new one.
     */
    private void onPushConfirmed(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(ChooseCommodityPaymentDetailsActivity.this, MembershipChooseTypeActivity.class);
        //移除当前界面以上的所有界面
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Price responses from the presenter are ignored on this screen.
     */
    @Override
    public void onPriceLoaded(Response<String> response) {

    }

    /**
     * The presenter's message is not shown; any failure shows the same generic load-failed string.
     */
    @Override
    public void onError(String message) {
        GzToast.instance(this).show(loadString(R.string.loading_data_failed));
    }
}
