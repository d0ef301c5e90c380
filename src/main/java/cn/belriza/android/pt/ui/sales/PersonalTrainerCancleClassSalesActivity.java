/*
 * Lists class-consumption records for the sales performance detail screen, showing consumption
 * time, member, class type, session count and total price in each row. It follows the member-card
 * list: initRefreshLayout puts a ChoiceListAdapter over cancelledClasses, and renderData fills it
 * from each JSON reply. getSalesType returns 2.
 */
package cn.belriza.android.pt.ui.sales;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.ChoiceListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse;
import cn.belriza.android.pt.bean.mine.perf.SalesPerfCoachCleanListBean;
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

@SuppressWarnings("unchecked")
public class PersonalTrainerCancleClassSalesActivity extends BaseSalesPerfDetailActivity {

    /**
     * Rows shown by the adapter. renderData changes them in place and then notifies the adapter.
     */
    private ArrayList<SalesPerfCoachCleanListBean> cancelledClasses = new ArrayList<>();

    @Override
    public void initRefreshLayout(GzRefreshLayout refreshLayout) {
        refreshLayout.setAdapter(new ChoiceListAdapter<SalesPerfCoachCleanListBean>(this, cancelledClasses,
                R.layout.item_mine_performance_rv_list) {
            @Override
            protected void onBindItem(ItemViewHolder holder, SalesPerfCoachCleanListBean item, int position, List payed) {
                // Same margins as the member-card list: 22 dp above the first row, 12 dp above the
                // others and 12 dp on each side.
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
                    mp.topMargin = ViewUtils.INSTANCE.dp2px(context, position == 0 ? 22.0F : 12.0F);
                    mp.leftMargin = ViewUtils.INSTANCE.dp2px(context, 12.0F);
                    mp.rightMargin = ViewUtils.INSTANCE.dp2px(context, 12.0F);
                    holder.itemView.setLayoutParams(lp);
                }
                // The four caption views of the shared row layout are not set here, so they keep
                // the text the layout gives them.
                holder.setText2(R.id.tv_mine_membership_sales_item_date,
                        String.format(Locale.CHINESE, "消课时间 %s", item.getRegdate()));
                holder.setText2(R.id.tv_mine_membership_sales_item_member_name, item.getMember());
                holder.setText2(R.id.tv_mine_membership_sales_item_clz_type, item.getCoachtype());

                // Shows the session count with a 节 suffix, for example 3 becomes 3节.
                holder.setText2(R.id.tv_mine_membership_sales_item_clean_count, String.format(Locale.CHINESE, "%s节",
                        String.valueOf(item.getTimes())));

                // The count price is formatted by GzCharTool with argument 2 and shown after a ¥
                // sign.
                holder.setText2(R.id.tv_mine_membership_sales_item_purchase_price,
                        "¥" + GzCharTool.formatNum4SportRecord(item.getCountPrice(), 2));
            }

            @Override
            protected int resolveItemViewType(int position) {
                // A flag of -1 marks the placeholder row that renderData adds when the list is
                // empty.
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
        Type type = new TypeToken<BaseListWithDataResponse<SalesPerfCoachCleanListBean>>() {}.getType();
        BaseListWithDataResponse response = gson.fromJson(responseJson, type);
        if (response.status == 0) {
            // On page 1 the old rows are cleared only if the reply has a list; with a null list
            // nothing changes and nothing is notified.
            if (getPage() == 1 && !cancelledClasses.isEmpty() && response.getList() != null){
                cancelledClasses.clear();
            }
            if (response.getList() != null){
                cancelledClasses.addAll(response.getList());
                // For example, a first page returning [] leaves one placeholder row with flag -1
                // and no setNoMore call.
                if (cancelledClasses.isEmpty()){
                    SalesPerfCoachCleanListBean bean = new SalesPerfCoachCleanListBean();
                    bean.setFlagEmpty(-1);
                    cancelledClasses.add(bean);
                }else {
                    refreshLayout.setNoMore(response.getList().size());
                }
                refreshLayout.getAdapter().notifyDataSetChanged();
            }
        }else {
            // A status other than 0 only shows the server message; the rows stay as they were.
            GzToast.instance(this).show(response.getMessage());
        }
    }

    @Override
    public int getSalesType() {
        // Type code 2 for this list; the member-card list returns 0.
        return 2;
    }
}
