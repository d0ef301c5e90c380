/*
 * Shows the shop's new members as a paged pull-to-refresh list and opens the member detail screen
 * when a row is tapped. Refresh and load-more send the presenter a page number, and the answer
 * arrives through showMembers or showLoadError. These parse the JSON body, adjust the page counter
 * and the list given to the adapter, and redraw the adapter. The first load is triggered from
 * onVisible, and once a response succeeds it is not repeated.
 */
package cn.belriza.android.pt.fragment.member.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.belriza.android.pt.bean.member.MemberHomeShopListBean;
import cn.belriza.android.pt.bean.member.MemberHomeShopListBean.DataBean;
import cn.belriza.android.pt.fragment.BaseLazyFragment;
import cn.belriza.android.pt.ui.member.detail.MemberDetailActivity;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.GzAvatarView;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;
import cn.belriza.android.pt.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FmShopMemberNewHome extends BaseLazyFragment implements MemberListView, XRecyclerView.LoadingListener {

    @BindView(R.id.rv_home_my_member)
    GzRefreshLayout rvHomeMyMember;

    MemberListPresenter presenter;

    private ChoiceListAdapter<DataBean> adapter;
    private List<DataBean> dataList = new ArrayList<>();
    /**
     * 1-based number of the last requested page; a failed load-more lowers it again, so the same
     * page is asked for next time.
     */
    private int page = 1;
    /**
     * Becomes true on the first successful response; before that, each onVisible call starts a
     * refresh.
     */
    private boolean dataLoaded = false;

    public static FmShopMemberNewHome newInstance() {
        FmShopMemberNewHome fragment = new FmShopMemberNewHome();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_child_home;
    }

    @Override
    protected void onVisible() {
        // The null check skips the refresh when onVisible is called before initView has bound the
        // list view.
        if(!dataLoaded && rvHomeMyMember != null){
            rvHomeMyMember.refresh();
        }
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        rvHomeMyMember.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHomeMyMember.setHasFixedSize(true);
        // Gestures on the list reach onRefresh and onLoadMore through this listener.
        rvHomeMyMember.setLoadingListener(this);
        presenter = new MemberListPresenter();
        // The presenter is attached before the onVisible call at the end of initView triggers the
        // first request.
        presenter.attach(this);
        initAdapter();
        // The view is bound at this point, so this call begins the first load while no data has
        // arrived.
        onVisible();
    }

    private void initAdapter() {
        adapter = new ChoiceListAdapter<DataBean>(getContext(), dataList, R.layout.item_fm_member_rv_list_new) {
            @Override
            protected void onBindItem(ItemViewHolder holder, DataBean item, int position, List payloads) {
                ((GzAvatarView) (holder.findView(R.id.item_fm_member_list_iv_cover))).setImage(item.getPic());

                TextView name = (TextView) holder.findView(R.id.tv_fm_member_rv_list_membername);
                TextView pastDays = (TextView) holder.findView(R.id.tv_fm_member_rv_list_pastdays);
                TextView membercard = (TextView) holder.findView(R.id.tv_fm_member_rv_list_membercard);
                TextView privates = (TextView) holder.findView(R.id.tv_fm_member_rv_list_private);
                ImageView iscurcoach = (ImageView) holder.findView(R.id.tv_fm_member_rv_list_isshop);

                name.setText(item.getMemberName());
                // The regdate is formatted into the list-time text first and replaced below when
                // it is null, "" or "0". Example: regdate "" shows 未到店锻炼 instead.
                pastDays.setText(String.format(Locale.getDefault(), getString(R.string.home_member_item_text_list_time), item.getRegdate()));
                membercard.setText(item.getSurplusdays() + "天");
                privates.setText(item.getSurplus() + "节");

                // The marker icon is hidden for expendstatus 0 and shown for any other value.
                if (item.getExpendstatus() == 0) {
                    iscurcoach.setVisibility(View.GONE);
                } else {
                    iscurcoach.setVisibility(View.VISIBLE);
                }

                if (item.getRegdate() != null) {
                    if (item.getRegdate().equals("")) {
                        pastDays.setText("未到店锻炼");
                    } else if (item.getRegdate().equals("0")) {
                        pastDays.setText("未到店锻炼");
                    }
                } else {
                    pastDays.setText("未到店锻炼");
                }
                // Surplusdays "-1" hides the day count and shows the expired text on the right;
                // any other value shows the count with /会籍.
                if (item.getSurplusdays().equals("-1")) {
                    membercard.setVisibility(View.GONE);
                    ((TextView) holder.findView(R.id.tv_fm_member_rv_list_membercard_right)).setText("会籍已过期");
                } else {
                    membercard.setVisibility(View.VISIBLE);
                    ((TextView) holder.findView(R.id.tv_fm_member_rv_list_membercard_right)).setText("/会籍");
                }
                // Surplusdays is parsed as a number; any value under 7, -1 included, turns the
                // count red. Example: "3" is red, "10" is green.
                if (Integer.parseInt(item.getSurplusdays()) < 7) {
                    membercard.setTextColor(getColorById(R.color.color_text_ff7b5c));//小于一周 变红色
                } else {
                    membercard.setTextColor(getColorById(R.color.home_member_text_green));//默认是绿色的
                }
                // Only 1 or 2 remaining sessions are red; 0 and 3 or more are green.
                if (item.getSurplus() < 3 && item.getSurplus() > 0) {
                    privates.setTextColor(getColorById(R.color.color_text_ff7b5c));//少于三节 变红色
                } else {
                    privates.setTextColor(getColorById(R.color.home_member_text_green));//默认是绿色的
                }
            }

            @Override
            protected int resolveItemViewType(int position) {
                // Each item's empty value is its view type, so the -1 placeholder from showMembers
                // gets type -1.
                return items.get(position).getEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                // Builds the empty view from the empty-list icon and the no-data tip.
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal, getStringById(R.string.tip_list_non_data));
            }

            @Override
            protected void onItemClick(View view, DataBean item, int position) {
                // A null memberId is sent as ""; this list always sends true for the
                // belongs-to-current-coach extra.
                startActivity(new Intent(context, MemberDetailActivity.class)
                        .putExtra("member_detail_member_id", item.getMemberId() == null ? "" : item.getMemberId())
                        .putExtra("member_detail_member_avatar", item.getPic())
                        .putExtra("member_detail_member_nickname", item.getMemberName())
                        .putExtra("member_detail_is_belong_cur_coach", true)
                );
            }
        };
        rvHomeMyMember.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, and showMembers then clears the earlier rows.
        page = 1;
        // The first argument 1 is the only request difference from FmShopMemberListHome, which
        // passes 0.
        presenter.requestMembers(1, page);
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the request and comes back down on failure. Example: a failed
        // request for page 3 returns it to 2.
        page++;
        presenter.requestMembers(1, page);
    }

    @Override
    public void showMembers(Response<String> response) {
        GzLog.e("FmShopMemberNewHome", "本店会员-新会员\n" + response.body());
        // The refresh or load-more indicator stops before parsing, for both success and error
        // statuses.
        stopRefresh(page, rvHomeMyMember);
        MemberHomeShopListBean listBean = new Gson().fromJson(response.body(), MemberHomeShopListBean.class);
        // Status 0 is success; any other status shows the server's message as a toast.
        if (listBean.status == 0) {
            dataLoaded = true;
            // Only a page-1 response clears the old rows, placeholder included; later pages append
            // to them.
            if (page == 1 && !dataList.isEmpty())
                dataList.clear();
            dataList.addAll(listBean.getData());
            if (dataList.isEmpty()) {
                // placeholder item so the adapter shows its empty view
                DataBean dataBean = new DataBean();
                dataBean.setEmpty(-1);
                dataList.add(dataBean);
            } else {
                // Gets the row count of this page alone, not of the accumulated list.
                rvHomeMyMember.setNoMore(listBean.getData().size());
            }
            adapter.notifyDataSetChanged();
        } else {
            GzToast.instance(getContext()).show(listBean.getMessage());
            // Never lets the counter go below 1, so a failed refresh stays on page 1.
            if (page > 1)
                page--;
        }
    }

    @Override
    public void showLoadError() {
        GzToast.instance(getContext()).show(getStringById(R.string.loading_data_failed));
        stopRefresh(page, rvHomeMyMember);
        if (page > 1)
            page--;
    }
}
