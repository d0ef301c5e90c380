/*
 * Shows a paged list of membership card products for the member named in the launching intent, and
 * opens the payment details screen for the card that is tapped. initViews binds the views,
 * attaches a MembershipCardPresenter, reads the intent extras and then builds the list in
 * initAdapter. Pulling to refresh or scrolling to the end calls onRefresh or onLoadMore, which set
 * pageNum and ask the presenter for that page. The presenter answers through showCardTypes or
 * showLoadError, and showCardTypes uses pageNum to decide whether to replace the rows or append to
 * them.
 */
package cn.belriza.android.pt.ui.member.detail.push.card;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.ChoiceListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.member.MemberShipCardBean;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.ui.member.detail.push.ChooseCommodityPaymentDetailsActivity;
import cn.belriza.android.pt.utils.GzCharTool;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;
import cn.belriza.android.pt.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MembershipCardChooseCommodityActivity extends BaseActivityWrapper
        implements MembershipCardView, XRecyclerView.LoadingListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.rv_membership_choose_commodity)
    GzRefreshLayout rvMembershipChooseCommodity;

    /**
     * Created and attached in initViews; it calls back into showCardTypes and showLoadError.
     */
    MembershipCardPresenter presenter;

    private ChoiceListAdapter<MemberShipCardBean.DataBean> adapter;
    /**
     * Backing list handed to the adapter by reference, so showCardTypes edits it in place and then
     * notifies the adapter instead of building a new list.
     */
    private List<MemberShipCardBean.DataBean> dataList = new ArrayList<>();

    /**
     * Page last requested: onRefresh resets it to 1 and onLoadMore adds one, and showCardTypes
     * reads it to choose between clearing and appending.
     */
    private int pageNum = 1;
    /**
     * Rewritten by every row bind with that row's card type, so it only holds the type of the row
     * bound most recently.
     */
    private int memberShipType;
    /**
     * Card flag from the launching intent, -1 when the extra is absent, forwarded unchanged to the
     * payment details screen.
     */
    private int shipType;

    /**
     * Member id, name and picture come from the intent; they are not shown here, only passed on
     * when a card is tapped.
     */
    private String memberId;
    private String memberName;
    private String memberPic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_membership_choose_commodity;
    }

    @Override
    public void initViews() {
        // Must run before any bound field is used below, since it fills those fields in.
        ButterKnife.bind(this);
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, loadColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bottom_black));

        //标题
        layoutTitleTvTitle.setText(loadString(R.string.choose_commodity));
        layoutTitleBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvMembershipChooseCommodity.setHasFixedSize(true);
        rvMembershipChooseCommodity.setLayoutManager(new LinearLayoutManager(this));
        // This activity's onRefresh and onLoadMore drive the paging.
        rvMembershipChooseCommodity.setLoadingListener(this);

        presenter = new MembershipCardPresenter();
        presenter.attach(this);

        // The extra keys must match what the launching screen puts in; only shipTypeFlag has a
        // fallback value.
        Intent intent = getIntent();
        shipType = intent.getIntExtra("shipTypeFlag", -1);
        memberId = intent.getStringExtra("member_Id");
        memberName = intent.getStringExtra("member_name");
        memberPic = intent.getStringExtra("member_pic");
        initAdapter();
    }

    private void initAdapter() {
        // Each row is inflated from the commodity list item layout and filled from one DataBean.
        adapter = new ChoiceListAdapter<MemberShipCardBean.DataBean>(this, dataList, R.layout.item_member_ship_choose_commodity_list) {
            @Override
            protected void onBindItem(ItemViewHolder holder, MemberShipCardBean.DataBean item, int position, List payloads) {
                RelativeLayout rlMemberShipChooseListBg = holder.findView(R.id.rl_member_ship_choose_list_bg);
                TextView tvItemMemberChooseCommodityName = holder.findView(R.id.tv_item_member_choose_commodity_name);
                TextView tvItemMemberChooseCommodityPeriod = holder.findView(R.id.tv_item_member_choose_commodity_period);
                TextView tvItemMemberChooseCommodityLeaveDay = holder.findView(R.id.tv_item_member_choose_commodity_leave_day);
                TextView tvItemMemberChooseCommodityPrice = holder.findView(R.id.tv_item_member_choose_commodity_price);
                //名称
                tvItemMemberChooseCommodityName.setText(item.getProductName());
                //周期
                tvItemMemberChooseCommodityPeriod.setText(String.format(Locale.getDefault(), getString2(R.string.member_ship_choose_commodity_period), item.getVilidity()));
                //请假天数
                tvItemMemberChooseCommodityLeaveDay.setText(String.format(Locale.getDefault(), getString2(R.string.member_ship_choose_commodity_leave_day), item.getMemberleave()));
                //价格
                double doubleTemp = Double.valueOf(item.getPrice() == null ? "0.0" : item.getPrice());
                // A null price is treated as "0.0"; a price of "128" becomes 128.0, is formatted
                // by GzCharTool and shown after a ¥ sign.
                tvItemMemberChooseCommodityPrice.setText("¥" + GzCharTool.formatDouble(doubleTemp));

                //根据memberShipType设置不同背景
                memberShipType = Integer.parseInt(item.getMemberShipType());
                // The card type string is parsed as an int, and a non-numeric string makes
                // parseInt throw NumberFormatException; 1 month, 2 season, 3 half year, 4 year and
                // 5 other each get their own row image and price badge colour, while any other
                // value sets no background in this bind.
                switch (memberShipType) {
                    case 1://1月
                        rlMemberShipChooseListBg.setBackgroundResource(R.mipmap.icon_member_ship_card_month_bg);
                        tvItemMemberChooseCommodityPrice.setBackgroundResource(R.drawable.shape_corner12_solid_81a7ed);
                        break;
                    case 2://2季
                        rlMemberShipChooseListBg.setBackgroundResource(R.mipmap.icon_member_ship_card_season_bg);
                        tvItemMemberChooseCommodityPrice.setBackgroundResource(R.drawable.shape_corner12_solid_f0b17a);
                        break;
                    case 3://3半年
                        rlMemberShipChooseListBg.setBackgroundResource(R.mipmap.icon_member_ship_card_halfyear_bg);
                        tvItemMemberChooseCommodityPrice.setBackgroundResource(R.drawable.shape_corner12_solid_9c88f4);
                        break;
                    case 4://4年
                        rlMemberShipChooseListBg.setBackgroundResource(R.mipmap.icon_member_ship_card_year_bg);
                        tvItemMemberChooseCommodityPrice.setBackgroundResource(R.drawable.shape_corner12_solid_eb9596);
                        break;
                    case 5://5其他
                        rlMemberShipChooseListBg.setBackgroundResource(R.mipmap.icon_member_ship_card_other_bg);
                        tvItemMemberChooseCommodityPrice.setBackgroundResource(R.drawable.shape_corner12_solid_4be8ac);
                        break;
                }
            }

            @Override
            protected int resolveItemViewType(int position) {
                // The view type is the bean's empty flag, so the placeholder row that
                // showCardTypes adds reports -1.
                return items.get(position).getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                // The empty view shows the empty-list image with the no-data tip.
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal, loadString(R.string.tip_list_non_data));
            }

            // Passes the tapped card's name, price, product id and type, together with the member
            // fields and shipType taken from the intent, to the payment details screen.
            @Override
            protected void onItemClick(View view, MemberShipCardBean.DataBean item, int position) {
                //(1)跳转到购卡支付详情页面
                startActivity(new Intent(context, ChooseCommodityPaymentDetailsActivity.class)
                        .putExtra("shipTypeFlag", shipType)
                        .putExtra("member_card_name", item.getProductName())
                        .putExtra("member_card_price", item.getPrice())
                        .putExtra("memberId", memberId)
                        .putExtra("productId", item.getProductId())
                        .putExtra("ship_card_type", item.getMemberShipType())//memberShipType->卡类型(1月、2季、3半年、4年、5其他)
                        //(2)传递给详情页面进行显示
                        .putExtra("member_name", memberName)
                        .putExtra("member_pic", memberPic)
                );
            }
        };

        // The adapter is set before the first load starts on the next line, so rows that arrive
        // later have an adapter to show them.
        rvMembershipChooseCommodity.setAdapter(adapter);
        //开始加载
        rvMembershipChooseCommodity.refresh();
    }

    @Override
    public void showCardTypes(Response<String> response) {
        GzLog.e("MembershipCardChooseCommodityActivity", "onLoaded: 会籍卡类型\n" + response.body());
        // The refresh state for the current page is settled before parsing, so it is updated even
        // when the status is not 0.
        setRefreshState(pageNum, rvMembershipChooseCommodity);//设置刷新状态
        //解析数据
        Gson gson = new Gson();
        // The body is parsed into MemberShipCardBean; status 0 means the page is usable, and any
        // other status shows the server's message instead.
        MemberShipCardBean membershipCard = gson.fromJson(response.body(), MemberShipCardBean.class);
        if (membershipCard.status == 0) {
            //刷新
            if (pageNum == 1) {//当前页是第一页的情况下，判断是否清空
                // Only page 1 replaces the old rows: after a refresh with 10 rows showing, those
                // 10 are cleared and the new page 1 rows are added, while page 2 is simply
                // appended.
                if (!dataList.isEmpty()) {
                    dataList.clear();
                }
            }
            //添加
            dataList.addAll(membershipCard.getData());
            // If the list is still empty, a blank bean flagged -1 is added as a placeholder row so
            // resolveItemViewType gives it the -1 type; otherwise only the size of this page, not
            // of the whole list, is passed to setNoMore.
            if (dataList.isEmpty()) {
                MemberShipCardBean.DataBean headerItem = new MemberShipCardBean.DataBean();
                headerItem.setFlagEmpty(-1);
                dataList.add(headerItem);
            } else {
                //判断集合的大小 作为判断是否还有更多页的依据
                rvMembershipChooseCommodity.setNoMore(membershipCard.getData().size());
            }
            //刷新
            adapter.notifyDataSetChanged();
        } else {
            //失败
            GzToast.instance(this).show(membershipCard.getMessage());
        }
    }

    @Override
    public void showLoadError() {
        // Mirrors the first step of showCardTypes, so a failed load leaves the same refresh state
        // as a successful one.
        setRefreshState(pageNum, rvMembershipChooseCommodity);//设置刷新状态
        GzToast.instance(this).show(loadString(R.string.loading_data_failed));
    }

    //刷新
    @Override
    public void onRefresh() {
        // Going back to page 1 makes showCardTypes replace the current rows.
        pageNum = 1;
        presenter.loadCardTypes(pageNum);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // With pageNum now above 1, showCardTypes appends the returned rows instead of clearing
        // the list.
        pageNum++;
        presenter.loadCardTypes(pageNum);
    }
}
