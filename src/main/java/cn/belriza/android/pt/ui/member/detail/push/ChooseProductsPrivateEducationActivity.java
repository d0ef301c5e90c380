/*
 * Lists private coaching products for one member and, on a tap, opens the payment details screen
 * with the chosen product. The activity attaches itself as the view of a MembershipCardPresenter.
 * onRefresh and onLoadMore set pageIndex and call loadPrivateCoaching, and results arrive in
 * showCardTypes or showLoadError. Parsed items go into dataList, the list the adapter was built
 * on, and show after notifyDataSetChanged. The member id, name, picture and product type come in
 * as intent extras and are passed on unchanged with the chosen item.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.ChoiceListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.member.ChoosePrivateEducationBean;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.ui.member.detail.push.card.MembershipCardPresenter;
import cn.belriza.android.pt.ui.member.detail.push.card.MembershipCardView;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;
import cn.belriza.android.pt.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductsPrivateEducationActivity extends BaseActivityWrapper implements MembershipCardView, XRecyclerView.LoadingListener {
    //说明：精品私教--选择商品页面
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.rv_choose_private_education)
    GzRefreshLayout rvChoosePrivateEducation;
    private MembershipCardPresenter presenter;
    /**
     * The adapter is constructed with this list, so it is cleared and refilled in place, never
     * reassigned, before each notifyDataSetChanged.
     */
    private List<ChoosePrivateEducationBean.DataBean> dataList = new ArrayList<>();
    /**
     * Starts at 1. onRefresh resets it to 1 and onLoadMore increments it before each request;
     * showCardTypes clears the list only when it is 1.
     */
    private int pageIndex = 1;
    private int shipType;//商品类型 0--不购买私教课 1--综合私教 2--精品私教
    private String memberId;
    private String memberName;
    private String memberPic;

    /**
     * Uses a single view type and no header; it binds each product row and turns a row tap into
     * the payment screen launch.
     */
    @SuppressWarnings("unchecked")
    private ChoiceListAdapter<ChoosePrivateEducationBean.DataBean> adapter;

    @Override
    public void initViews() {
        // Must run first, because the @BindView fields are null until bound and every later line
        // uses them.
        ButterKnife.bind(this);
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, loadColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setText(loadString(R.string.choose_commodity));
        layoutTitleBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvChoosePrivateEducation.setHasFixedSize(true);
        rvChoosePrivateEducation.setLayoutManager(new LinearLayoutManager(this));
        // This activity receives the list's refresh and load-more callbacks.
        rvChoosePrivateEducation.setLoadingListener(this);
        presenter = new MembershipCardPresenter();
        // Attached before initAdapter, whose refresh() call may start a request whose reply comes
        // back to this view.
        presenter.attach(this);
        initAdapter();
        //接收intent中的商品类型，0：不购买私教课程，1：综合私教，2：精品私教
        Intent intent = getIntent();
        shipType = intent.getIntExtra("shipTypeFlag", -1);
        memberId = intent.getStringExtra("member_Id");
        memberName = intent.getStringExtra("member_name");
        memberPic = intent.getStringExtra("member_pic");
    }

    private void initAdapter() {
        adapter = new ChoiceListAdapter<ChoosePrivateEducationBean.DataBean>(this, dataList, R.layout.item_choose_products_private_education) {
            @Override
            protected void onBindItem(ItemViewHolder holder, ChoosePrivateEducationBean.DataBean item, int position, List payloads) {
                TextView privateEducationName = (TextView) holder.findView(R.id.tv_choose_private_education_name);
                TextView privateEducationPrice = (TextView) holder.findView(R.id.tv_choose_private_education_price_section);
                TextView privateEducationTypes = (TextView) holder.findView(R.id.tv_choose_private_education_description);
                TextView privateEducationPriceSectionNum = (TextView) holder.findView(R.id.tv_choose_private_education_price_section_num);
                privateEducationName.setText(item.getProduct_name());
                // For example, price 300 and period 10 render as "¥ 300" and "/10节".
                privateEducationPrice.setText("¥ " + item.getProduct_price());
                privateEducationPriceSectionNum.setText("/" + item.getPeriod() + "节");
                privateEducationTypes.setText(item.getCourseLabel());
            }

            @Override
            protected int resolveItemViewType(int position) {
                // Every row uses the one item layout.
                return 0;
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                // No header view.
                return null;
            }

            @Override
            protected void onItemClick(View v, ChoosePrivateEducationBean.DataBean item, int position) {
                Intent intent = new Intent(context, ChooseCommodityPaymentDetailsActivity.class);
                // The outgoing key is memberId, not the member_Id this screen received. The
                // payment screen also gets productId and period, which the complex coaching path
                // in MembershipChooseTypeActivity does not send.
                intent.putExtra("shipTypeFlag", shipType)
                        .putExtra("member_card_name", item.getProduct_name())//私教名
                        .putExtra("member_card_price", item.getProduct_price())//私教节价格
                        .putExtra("memberId", memberId)//会员id
                        .putExtra("productId", item.getAppstyleId())//产品id
                        .putExtra("member_name", memberName)
                        .putExtra("member_pic", memberPic)
                        .putExtra("period", item.getPeriod())//节数
                ;
                startActivity(intent);
            }
        };
        rvChoosePrivateEducation.setAdapter(adapter);
        // Asks the list to refresh once the adapter is in place.
        rvChoosePrivateEducation.refresh();
    }

    @Override
    public void showCardTypes(Response<String> response) {
        GzLog.e("MembershipCardChooseCommodityActivity", "onLoaded: 精品私教" + "\n" + response.body());
        // Called before parsing, so it still runs if the body fails to parse.
        setRefreshState(pageIndex, rvChoosePrivateEducation);
        ChoosePrivateEducationBean bean = new Gson().fromJson(response.body(), ChoosePrivateEducationBean.class);
        if (bean.status == 0) {
            // A refresh on page 1 starts from an empty list.
            if (pageIndex == 1) {
                dataList.clear();
            }
            // Items are appended only while the list is empty; otherwise the current size goes to
            // setNoMore. For example, with 10 rows shown, a page 2 reply leaves 10 rows and calls
            // setNoMore(10).
            if (dataList.isEmpty()) {
                dataList.addAll(bean.getData());
            } else {
                rvChoosePrivateEducation.setNoMore(dataList.size());
            }
            adapter.notifyDataSetChanged();
        } else {
            // A non-zero status shows the server's message and leaves the list as it was.
            GzToast.instance(this).show(bean.getMessage());
        }
    }


    @Override
    public void showLoadError() {
        // Ends the refresh state the same way a success does; after a failed load-more, pageIndex
        // keeps its incremented value.
        setRefreshState(pageIndex, rvChoosePrivateEducation);
        GzToast.instance(this).show(loadString(R.string.loading_data_failed));
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.loadPrivateCoaching();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        // pageIndex is not passed to the presenter here; it only steers how showCardTypes treats
        // the reply.
        presenter.loadPrivateCoaching();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_products_private_education;
    }
}
