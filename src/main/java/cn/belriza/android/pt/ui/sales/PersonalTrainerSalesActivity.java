/*
 * Shows a paged list of personal-trainer course sales for the date range chosen on the sales
 * overview screen. renderData takes a response body as a JSON string, parses it, appends the rows
 * to coachList and notifies the adapter built in initRefreshLayout. coachList is the list that
 * adapter reads, so any change to it needs a notify on the adapter before it shows.
 */
package cn.belriza.android.pt.ui.sales;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.ChoiceListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse;
import cn.belriza.android.pt.bean.mine.perf.SalesPerfCoachListBean;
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
 * <p>{@link BaseSalesPerfDetailActivity} {@link #getSalesType()}
 * -> 1: 私教销售明细   </p>
 *
 */
public class PersonalTrainerSalesActivity extends BaseSalesPerfDetailActivity {

    /**
     * Holds the parsed rows or, when a load leaves it empty, a single placeholder row whose
     * flagEmpty is -1.
     */
    private ArrayList<SalesPerfCoachListBean> coachList = new ArrayList<>();

    @Override
    public void initRefreshLayout(GzRefreshLayout refreshLayout) {
        refreshLayout.setAdapter(new ChoiceListAdapter<SalesPerfCoachListBean>(this, coachList, R.layout.item_mine_performance_rv_list) {
            @Override
            protected void onBindItem(ItemViewHolder holder, SalesPerfCoachListBean item, int itemPosition, List payloads) {

                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                // Margins are reassigned on every bind because a recycled item view keeps the
                // params of the row it showed before; the instanceof check skips parents whose
                // params carry no margins.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    // The first row gets 22dp of top space and every later row 12dp, e.g. position
                    // 0 -> 22dp, position 3 -> 12dp.
                    marginLayoutParams.topMargin = ViewUtils.INSTANCE.dp2px(context, itemPosition == 0 ? 22 : 12);
                    marginLayoutParams.leftMargin = ViewUtils.INSTANCE.dp2px(context, 12);
                    marginLayoutParams.rightMargin = ViewUtils.INSTANCE.dp2px(context, 12);
                    holder.itemView.setLayoutParams(layoutParams);
                }
                holder.setText2(R.id.tv_mine_membership_sales_item_tv_tip_0, loadString(R.string.member_name));                   //item1 :会员姓名
                holder.setText2(R.id.tv_mine_membership_sales_item_tv_tip_1, loadString(R.string.course_type));                  //item2 :课程类型
                holder.setText2(R.id.tv_mine_membership_sales_item_tv_tip_2, loadString(R.string.mine_sales_perf_detail_coach_count));//item3 :购买节数
                holder.setText2(R.id.tv_mine_membership_sales_item_tv_tip_3, loadString(R.string.mine_sales_perf_detail_mc_purchase_price));//item4 :成交金额
                holder.setText2(R.id.tv_mine_membership_sales_item_date, String.format(Locale.CHINESE, "购买时间 %s", item.getRegdate()));

                holder.setText2(R.id.tv_mine_membership_sales_item_member_name, item.getCHNName());               //item1
                holder.setText2(R.id.tv_mine_membership_sales_item_clz_type, item.getCoachtype());                //item2
                // The buy count gets the lesson unit appended, e.g. 10 -> "10节".
                holder.setText2(R.id.tv_mine_membership_sales_item_clean_count, String.format(Locale.CHINESE, "%s节", String.valueOf(item.getBuynum())));    //item3
                holder.setText2(R.id.tv_mine_membership_sales_item_purchase_price, "¥" + GzCharTool.formatNum4SportRecord(item.getReceived(), 2));           //item4


            }


            @Override
            protected int resolveItemViewType(int position) {
                // The item type is the row's flagEmpty value, so the placeholder added by
                // renderData reports -1 and can be told apart from real rows.
                SalesPerfCoachListBean item = coachList.get(position);
                return item.getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal, loadString(R.string.tip_list_non_data));
            }
        });
    }

    @Override
    public void renderData(String data, GzRefreshLayout refreshLayout) {

        // The TypeToken subclass keeps the generic argument, so Gson builds SalesPerfCoachListBean
        // rows instead of untyped maps.
        Type salesPersonalJavaType = new TypeToken<BaseListWithDataResponse<SalesPerfCoachListBean>>() {
        }.getType();
        BaseListWithDataResponse<SalesPerfCoachListBean> response = new Gson().fromJson(data, salesPersonalJavaType);
        // A nonzero status ends the call after a toast, and the list and adapter stay as they
        // were.
        if (response.status != 0) {
            GzToast.instance(this).show(response.getMessage());
            return;
        }
        // Old rows are dropped only when page 1 arrives with a non-null list; a null list on page
        // 1 keeps whatever is shown, including an earlier placeholder.
        if (getPage() == 1 && !coachList.isEmpty() && response.getList() != null) {
            coachList.clear();
        }
        if (response.getList() != null) {
            coachList.addAll(response.getList());
            // If the list is still empty after adding, one placeholder row with type -1 is
            // inserted so the adapter has a row for the no-data state.
            if (coachList.isEmpty()) {// （列表）无数据状态UI
                SalesPerfCoachListBean gzEmpty = new SalesPerfCoachListBean();
                gzEmpty.setFlagEmpty(-1);
                coachList.add(gzEmpty);
            }else {
                // setNoMore gets this page's row count, not the running total, and is reached only
                // for a non-empty result.
                refreshLayout.setNoMore(response.getList().size());
            }
            refreshLayout.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int getSalesType() {
        return 1;
    }
}
