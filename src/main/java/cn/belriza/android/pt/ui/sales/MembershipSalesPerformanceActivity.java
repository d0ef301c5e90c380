/*
 * Lists member-card sales for the sales performance detail screen, one card per row with member
 * name, card type, valid days, purchase time and price. BaseSalesPerfDetailActivity provides the
 * refresh layout and the page number. This class puts an adapter over memberCards in
 * initRefreshLayout, turns each JSON reply into rows in renderData, and returns sales type 0 from
 * getSalesType.
 */
package cn.belriza.android.pt.ui.sales;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.ChoiceListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse;
import cn.belriza.android.pt.bean.mine.perf.SalesPerfMemberCardListBean;
import cn.belriza.android.pt.utils.GzCharTool;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 相应业绩类型的详情
 */
@SuppressWarnings("unchecked")
public class MembershipSalesPerformanceActivity extends BaseSalesPerfDetailActivity {

    /**
     * Rows shown by the adapter. renderData changes them in place and then notifies the adapter.
     */
    private ArrayList<SalesPerfMemberCardListBean> memberCards = new ArrayList<>();

    @Override
    public void initRefreshLayout(GzRefreshLayout refreshLayout) {
        refreshLayout.setAdapter(new ChoiceListAdapter<SalesPerfMemberCardListBean>(this, memberCards,
                R.layout.item_mine_performance_rv_list) {

            @Override
            protected void onBindItem(ItemViewHolder holder, SalesPerfMemberCardListBean item, int position, List payed) {
                // Margins are set in code for each row: 22 dp above the first row and 12 dp above
                // the others, with 12 dp on each side. A row whose layout params carry no margins
                // is left as it is.
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
                    mp.topMargin = ViewUtils.INSTANCE.dp2px(context, position == 0 ? 22.0F : 12.0F);
                    mp.leftMargin = ViewUtils.INSTANCE.dp2px(context, 12.0F);
                    mp.rightMargin = ViewUtils.INSTANCE.dp2px(context, 12.0F);
                    holder.itemView.setLayoutParams(lp);
                }
                // The row layout is also used by the class list, so this list sets its four
                // captions here.
                holder.setText2(R.id.tv_mine_membership_sales_item_tv_tip_0, loadString(R.string.member_name));
                holder.setText2(R.id.tv_mine_membership_sales_item_tv_tip_1, loadString(R.string.course_type_member_card));
                holder.setText2(R.id.tv_mine_membership_sales_item_tv_tip_2, loadString(R.string.mine_sales_perf_detail_mc_valid_date));
                holder.setText2(R.id.tv_mine_membership_sales_item_tv_tip_3, loadString(R.string.mine_sales_perf_detail_mc_purchase_price));
                holder.setText2(R.id.tv_mine_membership_sales_item_date, String.format(Locale.CHINESE, "购买时间 %s", item.getRegdate()));
                holder.setText2(R.id.tv_mine_membership_sales_item_member_name, item.getCHNName());
                holder.setText2(R.id.tv_mine_membership_sales_item_clz_type, item.getMstname());

                // Shows the days value with a 天 suffix, for example 365 becomes 365天.
                holder.setText2(R.id.tv_mine_membership_sales_item_clean_count, String.format(Locale.CHINESE, "%s天",
                        String.valueOf(item.getDays())));

                // The received amount is formatted by GzCharTool with argument 2 and shown after a
                // ¥ sign.
                holder.setText2(R.id.tv_mine_membership_sales_item_purchase_price,
                        "¥" + GzCharTool.formatNum4SportRecord(item.getReceived(), 2));
            }

            @Override
            protected int resolveItemViewType(int position) {
                // The empty flag is the view type, and renderData sets it to -1 on the placeholder
                // it adds to an empty list.
                return items.get(position).getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal,
                        loadString(R.string.tip_list_non_data));
            }
        });
    }

    @Override
    public void renderData(String responseJson, GzRefreshLayout refreshLayout) {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseListWithDataResponse<SalesPerfMemberCardListBean>>() {
        }.getType();
        BaseListWithDataResponse response = gson.fromJson(responseJson, type);
        if (response.status == 0) {
            // Page 1 drops the old rows only when the reply carries a list. A null list leaves the
            // rows as they were and notifies nothing.
            if (getPage() == 1 && !memberCards.isEmpty() && response.getList() != null) {
                memberCards.clear();
            }
            if (response.getList() != null) {
                memberCards.addAll(response.getList());
                // An empty result, for example page 1 returning [], becomes one placeholder row
                // with flag -1, and setNoMore is skipped. Otherwise setNoMore gets this page's row
                // count.
                if (memberCards.isEmpty()) {
                    SalesPerfMemberCardListBean bean = new SalesPerfMemberCardListBean();
                    bean.setFlagEmpty(-1);
                    memberCards.add(bean);
                } else {
                    refreshLayout.setNoMore(response.getList().size());
                }
                refreshLayout.getAdapter().notifyDataSetChanged();
            }
            return;
        }
        // Reached only when the status is not 0; the rows are left unchanged.
        GzToast.instance(this).show(response.getMessage());
    }

    @Override
    public int getSalesType() {
        return 0;
    }
}
