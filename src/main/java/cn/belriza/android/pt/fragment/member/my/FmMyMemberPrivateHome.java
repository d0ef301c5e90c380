/*
 * Shows the paged list of members that the presenter returns for list type 1, inside a
 * pull-to-refresh RecyclerView. Each row can also carry an experience marker. initView binds
 * views, attaches the presenter, installs the adapter and starts the first refresh. onRefresh and
 * onLoadMore set pageIndex and call the presenter, and the result comes back through onLoadSuccess
 * or onLoadFailed. Those callbacks change dataList in place and notify the adapter that reads from
 * it. loaded ends the automatic refresh from onVisible once a response with status 0 has arrived.
 */
package cn.belriza.android.pt.fragment.member.my;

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
import cn.belriza.android.pt.bean.member.MemberHomeMyListBean;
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

public class FmMyMemberPrivateHome extends BaseLazyFragment implements MyMemberView, XRecyclerView.LoadingListener {
    /**
     * Null until ButterKnife.bind runs in initView; onVisible guards against that.
     */
    @BindView(R.id.rv_home_my_member)
    GzRefreshLayout rvHomeMyMember;

    MyMemberPresenter presenter;

    /**
     * The same list object the adapter was built with; it is only cleared and appended, never
     * reassigned.
     */
    private List<MemberHomeMyListBean.DataBean> dataList = new ArrayList<>();
    private ChoiceListAdapter<MemberHomeMyListBean.DataBean> adapter;

    /**
     * One-based page sent with each request, so 1 means the first page.
     */
    private int pageIndex = 1;

    /**
     * Turns true on the first successful response and stays true, which ends the refreshes that
     * onVisible triggers.
     */
    private boolean loaded = false;

    public static FmMyMemberPrivateHome newInstance() {
        FmMyMemberPrivateHome fragment = new FmMyMemberPrivateHome();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_child_home;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        rvHomeMyMember.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHomeMyMember.setHasFixedSize(true);
        // Gestures on the list call back into onRefresh and onLoadMore.
        rvHomeMyMember.setLoadingListener(this);

        presenter = new MyMemberPresenter();
        // Must come before any refresh, because every refresh calls presenter.loadMembers.
        presenter.attach(this);

        initAdapter();

        // First load; it runs now that the view is bound, unless loaded is already true.
        onVisible();
    }

    @Override
    protected void onVisible() {
        if (!loaded) {
            if (rvHomeMyMember != null) rvHomeMyMember.refresh();
        }
    }

    @Override
    protected void onInvisible() {
    }

    private void initAdapter() {
        adapter = new ChoiceListAdapter<MemberHomeMyListBean.DataBean>(getContext(),
                dataList, R.layout.item_fm_member_rv_list_new) {
            @Override
            protected int resolveItemViewType(int position) {
                // A row's empty value is its view type; the placeholder added in onLoadSuccess
                // carries -1.
                return items.get(position).getEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                // Empty-list view built from the empty-list icon and the no-data tip string.
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal, FmMyMemberPrivateHome.this.getStringById(R.string.tip_list_non_data));
            }

            @Override
            protected void onBindItem(ItemViewHolder holder, MemberHomeMyListBean.DataBean bean, int position, List payloads) {
                ((GzAvatarView) holder.findView(R.id.item_fm_member_list_iv_cover)).setImage(bean.getPic());

                TextView tvName = (TextView) holder.findView(R.id.tv_fm_member_rv_list_membername);
                TextView tvGym = (TextView) holder.findView(R.id.tv_fm_member_rv_list_pastdays);
                // Experience marker view, shown or hidden per row below.
                TextView gym = (TextView) holder.findView(R.id.tv_icon_item_fm_experience);
                TextView tvGymCard = (TextView) holder.findView(R.id.tv_fm_member_rv_list_membercard);
                TextView tvPrv = (TextView) holder.findView(R.id.tv_fm_member_rv_list_private);
                ImageView ivShop = (ImageView) holder.findView(R.id.tv_fm_member_rv_list_isshop);

                tvName.setText(bean.getMembername());
                // Formatted last-visit text; the regdate checks below replace it when there is no
                // visit date.
                tvGym.setText(String.format(Locale.getDefault(), getString2(R.string.home_member_item_text_list_time), bean.getRegdate()));
                tvGymCard.setText(bean.getSurplusdays() + "天");
                // Fixed unit suffixes go after the remaining days and the remaining lesson count.
                tvPrv.setText(bean.getSurplus() + "节");

                // 商城订单状态
                if (bean.getExpendstatus() == 0) {
                    ivShop.setVisibility(View.GONE);
                } else {
                    ivShop.setVisibility(View.VISIBLE);
                }
                // 体验
                if (Integer.parseInt(bean.getExperienceStatus()) == 1) {
                    gym.setVisibility(View.VISIBLE);
                } else {
                    gym.setVisibility(View.GONE);
                }



                // A null, an empty and a "0" regdate each replace the visit text with the same
                // fixed message.
                if (bean.getRegdate() != null) {
                    if (bean.getRegdate().equals("")) {
                        tvGym.setText("未到店锻炼");
                    } else if (bean.getRegdate().equals("0")) {
                        tvGym.setText("未到店锻炼");
                    }
                } else {
                    tvGym.setText("未到店锻炼");
                }


                // Only exactly -1 counts as expired here. Other negative values still show the day
                // count, and those values also take the red colour below.
                if (bean.getSurplusdays() == -1) {
                    tvGymCard.setVisibility(View.GONE);
                    TextView tv = (TextView) holder.findView(R.id.tv_fm_member_rv_list_membercard_right);
                    tv.setText("会籍已过期");
                } else {
                    // Both branches set visibility and label text, because recycled rows keep the
                    // values of the row bound before.
                    tvGymCard.setVisibility(View.VISIBLE);
                    TextView tv = (TextView) holder.findView(R.id.tv_fm_member_rv_list_membercard_right);
                    tv.setText("/会籍");
                }

                // 判断场馆时间是否小于7天，如果小于7天则字体为红色，否则为正常绿色
                if (bean.getSurplusdays() < 7) {
                    tvGymCard.setTextColor(getColorById(R.color.color_text_ff7b5c));
                } else {
                    tvGymCard.setTextColor(getColorById(R.color.home_member_text_green));
                }

                // 私教节数大于0且小于3节时字体为红色，否则为正常绿色
                if (bean.getSurplus() < 3 && bean.getSurplus() > 0) {
                    tvPrv.setTextColor(getColorById(R.color.color_text_ff7b5c));
                } else {
                    tvPrv.setTextColor(getColorById(R.color.home_member_text_green));
                }
            }

            @Override
            protected void onItemClick(View view, MemberHomeMyListBean.DataBean data, int position) {
                // Opens member details, passing an empty string when the member id is null, plus
                // the avatar, the name and a true flag under the belong-to-current-coach key.
                startActivity(new Intent(context, MemberDetailActivity.class)
                        .putExtra("member_detail_member_id", data.getMember() == null ? "" : data.getMember())
                        .putExtra("member_detail_member_avatar", data.getPic())
                        .putExtra("member_detail_member_nickname", data.getMembername())
                        .putExtra("member_detail_is_belong_cur_coach", true)
                );
            }

        };

        rvHomeMyMember.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        // Page 1 makes onLoadSuccess replace dataList instead of appending to it.
        pageIndex = 1;
        presenter.loadMembers(1, "", pageIndex); //1:私教会员
    }

    @Override
    public void onLoadMore() {
        // The value is raised before the request, and a failed or rejected load-more lowers it
        // again.
        pageIndex++;
        presenter.loadMembers(1, "", pageIndex);
    }

    @Override
    public void onLoadSuccess(Response<String> response) {
        GzLog.e("FmMyMemberPrivateHome", "我的会员私教会员\n" + response.body());

        // The indicator stops before parsing, so it also ends when the body reports a non-zero
        // status.
        stopRefresh(pageIndex, rvHomeMyMember);

        MemberHomeMyListBean res = new Gson().fromJson(response.body(), MemberHomeMyListBean.class);
        // A non-zero status shows the server message and steps back a raised pageIndex; rows and
        // loaded stay as they are.
        if (res.status == 0) {
            loaded = true;
            // Page 1 clears old rows first; later pages append. For example, page 1 with 10 rows
            // plus page 2 with 4 rows gives 14 rows.
            if (pageIndex == 1) {
                if (!dataList.isEmpty()) dataList.clear();
            }
            dataList.addAll(res.getData());

            // An empty dataList here means the first page had no rows, because later pages keep
            // earlier rows.
            if (dataList.isEmpty()) {
                // 空列表时放入一条空视图类型的占位数据
                MemberHomeMyListBean.DataBean bean = new MemberHomeMyListBean.DataBean();
                bean.setEmpty(-1);
                dataList.add(bean);
            } else {
                // The count passed is this page's rows, not the list total; an empty first page
                // skips the call.
                rvHomeMyMember.setNoMore(res.getData().size());
            }
            adapter.notifyDataSetChanged();

        } else {
            GzToast.instance(getContext()).show(res.getMessage());
            if (pageIndex > 1) pageIndex--;
        }
    }

    @Override
    public void onLoadFailed() {
        GzToast.instance(getContext()).show(getStringById(R.string.loading_data_failed));
        // The page that was requested is passed to stopRefresh before the step back below.
        stopRefresh(pageIndex, rvHomeMyMember);
        // Undoes the onLoadMore increment, so a load-more that fails at page 4 leaves pageIndex at
        // 3 and the next attempt requests 4 again.
        if (pageIndex > 1) pageIndex--;
    }

}
