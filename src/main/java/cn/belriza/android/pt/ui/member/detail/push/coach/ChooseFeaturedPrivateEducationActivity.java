/*
 * Lists a store's featured private-coaching courses so a coach can pick one to push to a member,
 * then opens the payment-details screen with that choice. initViews binds the views, attaches a
 * MembershipCardPresenter, reads the member and coach extras and builds the adapter, which ends by
 * calling refresh() on a list that has this activity as its loading listener. onRefresh and
 * onLoadMore set pageIndex and call loadPrivateCoaching with no arguments. Replies arrive through
 * showCardTypes or showLoadError, which stop the loading indicator and update dataList, the list
 * the adapter draws from.
 */
package cn.belriza.android.pt.ui.member.detail.push.coach;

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
import cn.belriza.android.pt.ui.member.detail.push.ChooseCommodityPaymentDetailsActivity;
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

/**====================================
 * Description:选择推送商品 - 特色私教
 *====================================
 */
public class ChooseFeaturedPrivateEducationActivity extends BaseActivityWrapper implements MembershipCardView, XRecyclerView.LoadingListener {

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

    /**
     * Created and attached in initViews before initAdapter runs, because initAdapter ends with
     * refresh() on the list, so the presenter must already exist for any onRefresh that call sets
     * off.
     */
    private MembershipCardPresenter presenter;

    private String memberPic;
    private String coachId;
    private String memberId;
    private String memberName;
    /**
     * Taken from the shipTypeFlag extra, or -1 when the caller set none, and passed on unchanged
     * to the payment screen.
     */
    private int shipTypeFlag;

    /**
     * Handed to the adapter when it is built, then edited in place by showCardTypes before each
     * notifyDataSetChanged call.
     */
    private List<ChoosePrivateEducationBean.DataBean> dataList = new ArrayList<>();
    private ChoiceListAdapter<ChoosePrivateEducationBean.DataBean> adapter;
    /**
     * Used only locally, by finishLoading and the first-page check. The store's featured courses
     * are requested whole, so every request is the same.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_products_private_education;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));

        layoutTitleTvTitle.setText(getResString(R.string.choose_commodity));
        layoutTitleBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//返回键
                finish();
            }
        });

        rvChoosePrivateEducation.setHasFixedSize(true);
        rvChoosePrivateEducation.setLayoutManager(new LinearLayoutManager(this));
        rvChoosePrivateEducation.setLoadingListener(this);

        presenter = new MembershipCardPresenter();
        presenter.attach(this);

        Intent intent = getIntent();
        // A missing extra leaves shipTypeFlag at -1. The string extras are null when absent and
        // are forwarded as they are.
        shipTypeFlag = intent.getIntExtra("shipTypeFlag", -1);
        memberId = intent.getStringExtra("member_Id");
        memberName = intent.getStringExtra("member_name");
        memberPic = intent.getStringExtra("member_pic");
        coachId = intent.getStringExtra("coachId");

        initAdapter();

    }

    private void initAdapter() {
        adapter = new ChoiceListAdapter<ChoosePrivateEducationBean.DataBean>(this, dataList, R.layout.item_choose_products_private_education) {
            @Override
            protected FrameLayout createHeaderView(Context context) {
                // Returns no header view, so this list builds no empty-state view and adds no
                // placeholder row when a reply is empty.
                return null;
            }

            @Override
            protected void onBindItem(ItemViewHolder viewHolder, ChoosePrivateEducationBean.DataBean dataBean, int position, List payload) {
                TextView tv_name = (TextView) viewHolder.getView(R.id.tv_choose_private_education_name);
                TextView tv_price = (TextView) viewHolder.getView(R.id.tv_choose_private_education_price_section);
                TextView tv_description = (TextView) viewHolder.getView(R.id.tv_choose_private_education_description);
                TextView tv_price_num = (TextView) viewHolder.getView(R.id.tv_choose_private_education_price_section_num);

                tv_name.setText(dataBean.getProduct_name());
                // The price text is the yen sign, a space and the raw price string, e.g. a price
                // of 399 shows as ¥ 399.
                tv_price.setText("¥ " + dataBean.getProduct_price());
                tv_description.setText(dataBean.getCourseLabel());
            }

            @Override
            protected int resolveItemViewType(int position) {
                // Every row uses view type 0, since this screen adds no placeholder rows.
                return 0;
            }

            @Override
            protected void onItemClick(View v, ChoosePrivateEducationBean.DataBean dataBean, int position) {
                // ChooseCommodityPaymentDetailsActivity must read these exact extra keys. The
                // member id goes out under memberId, although initViews read it under member_Id.
                Intent intent = new Intent(context, ChooseCommodityPaymentDetailsActivity.class);
                intent.putExtra("shipTypeFlag", shipTypeFlag);
                intent.putExtra("member_card_name", dataBean.getProduct_name());
                intent.putExtra("member_card_price", dataBean.getProduct_price());
                intent.putExtra("memberId", memberId);
                intent.putExtra("coachId", coachId);
                intent.putExtra("productId", dataBean.getProductId());
                intent.putExtra("member_name", memberName);
                intent.putExtra("member_pic", memberPic);
                intent.putExtra("period", dataBean.getPeriod());
                startActivity(intent);
            }

        };
        rvChoosePrivateEducation.setAdapter(adapter);
        rvChoosePrivateEducation.refresh();
    }

    @Override
    public void showCardTypes(Response<String> response) {
        GzLog.e("MembershipCardChooseCommodityActivity", "onLoaded: 特色私教\n" + response.body());
        // Stops the refresh or load-more indicator before parsing, so it ends even when the status
        // check below fails.
        finishLoading(pageIndex, rvChoosePrivateEducation);
        // The body is parsed into ChoosePrivateEducationBean. Status 0 counts as success; any
        // other value shows the server's message as a toast.
        ChoosePrivateEducationBean privateEducationBean = new Gson().fromJson(response.body(), ChoosePrivateEducationBean.class);
        if (privateEducationBean.status == 0) {
            //成功
            if (pageIndex == 1) {
                dataList.clear();
            }
            // Data is added only into an empty list. Trace: refresh sets pageIndex to 1, the list
            // is cleared and, say, 5 courses are added. Load-more then sets pageIndex to 2. The
            // list still holds 5 rows, so nothing is appended and setNoMore(5) is called instead.
            if (dataList.isEmpty()) {
                dataList.addAll(privateEducationBean.getData());
            } else {
                rvChoosePrivateEducation.setNoMore(dataList.size());
            }
            adapter.notifyDataSetChanged();
        } else {
            //失败
            GzToast.instance(this).show(privateEducationBean.getMessage());
        }
    }

    @Override
    public void showLoadError() {
        // Stops the indicator just as a successful reply does. pageIndex is not changed here.
        finishLoading(pageIndex, rvChoosePrivateEducation);
        GzToast.instance(this).show(getResString(R.string.loading_data_failed));
    }

    @Override
    public void onRefresh() {
        // Page 1 makes showCardTypes clear the rows before adding the reply.
        pageIndex = 1;
        presenter.loadPrivateCoaching();
    }

    @Override
    public void onLoadMore() {
        // Moving pageIndex past 1 makes showCardTypes keep the current rows and call setNoMore
        // instead of appending. The request itself is the same one refresh sends.
        pageIndex++;
        presenter.loadPrivateCoaching();
    }
}
