/*
 * Shows a paged, pull-to-refresh list of store members whose membership is about to expire, with
 * each row showing avatar, name, last visit, days left and sessions left. initView binds the
 * views, attaches a MemberListPresenter, builds the adapter and starts the first refresh.
 * onRefresh and onLoadMore set pageIndex and request type 2, and the presenter answers through
 * showMembers or showLoadError. The members list is handed to the adapter when it is built, and
 * each later change to it is followed by notifyDataSetChanged. The loaded flag stops later
 * visibility changes from refreshing again once a page has loaded.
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

/**
 * 本店会员-即将到期
 */

public class FmShopMemberSoonHome extends BaseLazyFragment implements MemberListView, XRecyclerView.LoadingListener {

    /**
     * Null until ButterKnife.bind in initView fills it through the generated binding class.
     */
    @BindView(R.id.rv_home_my_member)
    GzRefreshLayout rvHomeMyMember;

    MemberListPresenter presenter;

    private ChoiceListAdapter<MemberHomeShopListBean.DataBean> adapter;

    private List<MemberHomeShopListBean.DataBean> members = new ArrayList<>();

    /**
     * One-based page number. onLoadMore raises it before each request, and both failure paths
     * lower it again so that a retry asks for the same page.
     */
    private int pageIndex = 1;

    /**
     * Set only after a response with status 0. Until then, each onVisible call starts a refresh.
     */
    private boolean loaded = false;

    public static FmShopMemberSoonHome newInstance() {
        FmShopMemberSoonHome fragment = new FmShopMemberSoonHome();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_child_home;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        rvHomeMyMember.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHomeMyMember.setHasFixedSize(true);
        rvHomeMyMember.setLoadingListener(this);
        presenter = new MemberListPresenter();
        presenter.attach(this);
        initAdapter();
        // Called directly so the first page loads as soon as the view exists, without waiting for
        // a visibility change.
        onVisible();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void onVisible() {
        if (!loaded) {
            // Guards calls that arrive before initView has bound the list view.
            if (rvHomeMyMember != null) {
                rvHomeMyMember.refresh();
            }
        }
    }

    private void initAdapter() {
        adapter = new ChoiceListAdapter<MemberHomeShopListBean.DataBean>(getContext(), members, R.layout.item_fm_member_rv_list_new) {
            @Override
            protected void onBindItem(ItemViewHolder holder, MemberHomeShopListBean.DataBean item, int position, List payloads) {
                GzAvatarView avatarView = holder.findView(R.id.item_fm_member_list_iv_cover);
                TextView tvMemName = holder.findView(R.id.tv_fm_member_rv_list_membername);
                TextView tvPastDays = holder.findView(R.id.tv_fm_member_rv_list_pastdays);
                TextView tvCard = holder.findView(R.id.tv_fm_member_rv_list_membercard);
                TextView tvPrivate = holder.findView(R.id.tv_fm_member_rv_list_private);
                ImageView tvIsShop = holder.findView(R.id.tv_fm_member_rv_list_isshop);

                avatarView.setImage(item.getPic());
                tvMemName.setText(item.getMemberName());
                // Fills the last-visit text from regdate. The checks below replace it when there
                // is no visit.
                tvPastDays.setText(String.format(Locale.getDefault(), getString2(R.string.home_member_item_text_list_time), item.getRegdate()));
                tvCard.setText(item.getSurplusdays() + "天");
                tvPrivate.setText(String.valueOf(item.getSurplus()) + "节");
                if (item.getExpendstatus() == 0) {
                    tvIsShop.setVisibility(View.GONE);
                } else {
                    tvIsShop.setVisibility(View.VISIBLE);
                }

                // A null, empty or "0" regdate all mean the member has not trained in the store.
                // Any other value keeps the formatted text.
                if (item.getRegdate() != null) {
                    if (item.getRegdate().equals("")) {
                        tvPastDays.setText("未到店锻炼");
                    } else if (item.getRegdate().equals("0")) {
                        tvPastDays.setText("未到店锻炼");
                    }
                } else {
                    tvPastDays.setText("未到店锻炼");
                }

                // A surplusdays value of "-1" hides the day count and shows the expired label.
                // Rows are reused, so the other branch must restore visibility and the "/会籍"
                // suffix.
                if (item.getSurplusdays().equals("-1")) {
                    tvCard.setVisibility(View.GONE);
                    TextView tv = holder.findView(R.id.tv_fm_member_rv_list_membercard_right);
                    tv.setText("会籍已过期");
                } else {
                    tvCard.setVisibility(View.VISIBLE);
                    TextView tv = holder.findView(R.id.tv_fm_member_rv_list_membercard_right);
                    tv.setText("/会籍");
                }
                // surplusdays is parsed as an int, so "-1" is below 7 and also gets the warning
                // colour, for example 5 days gives warning and 30 gives green. A value that is not
                // an integer throws NumberFormatException.
                if (Integer.parseInt(item.getSurplusdays()) < 7) {
                    tvCard.setTextColor(getColorById(R.color.color_text_ff7b5c));
                } else {
                    tvCard.setTextColor(getColorById(R.color.home_member_text_green));
                }

                // Only 1 or 2 remaining sessions get the warning colour. 0 sessions and 3 or more
                // stay green.
                if (item.getSurplus() < 3 && item.getSurplus() > 0) {
                    tvPrivate.setTextColor(getColorById(R.color.color_text_ff7b5c));
                } else {
                    tvPrivate.setTextColor(getColorById(R.color.home_member_text_green));
                }

            }


            @Override
            protected int resolveItemViewType(int position) {
                // The placeholder row that showMembers adds for an empty result has empty set to
                // -1, so it gets its own view type.
                return items.get(position).getEmpty();
            }


            @Override
            protected FrameLayout createHeaderView(Context context) {
                ViewUtils utils = ViewUtils.INSTANCE;
                return utils.addListEmptyView(context, R.mipmap.icon_empty_list_normal, getStringById(R.string.tip_list_non_data));
            }


            @Override
            protected void onItemClick(View v, MemberHomeShopListBean.DataBean item, int position) {

                // A null memberId is sent as an empty string, and the detail screen is always told
                // the member belongs to the current coach.
                Intent intent = new Intent(context, MemberDetailActivity.class)
                        .putExtra("member_detail_member_id", item.getMemberId() == null ? "" : item.getMemberId())
                        .putExtra("member_detail_member_avatar", item.getPic())
                        .putExtra("member_detail_member_nickname", item.getMemberName())
                        .putExtra("member_detail_is_belong_cur_coach", true);
                startActivity(intent);
            }
        };
        rvHomeMyMember.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Type 2 selects the soon-to-expire fetch in the presenter, which sends type "2" to the
        // server.
        presenter.requestMembers(2, pageIndex);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.requestMembers(2, pageIndex);
    }

    @Override
    public void showMembers(Response<String> response) {
        //本店会员-即将过期
        GzLog.e("FmShopMemberSoonHome", "本店会员-即将过期" + "\n" + response.body());
        // Runs before parsing, so the refresh or load indicator stops whether or not the status is
        // 0.
        stopRefresh(pageIndex, rvHomeMyMember);

        MemberHomeShopListBean bean = new Gson().fromJson(response.body(), MemberHomeShopListBean.class);
        if (bean.status == 0) {
            loaded = true;
            // A page-1 response replaces the old rows, including any empty placeholder. Later
            // pages are appended.
            if (pageIndex == 1 && !members.isEmpty()) {
                members.clear();
            }
            members.addAll(bean.getData());
            // The list is empty only when page 1 returned no rows. A single placeholder with empty
            // -1 is then added so that the empty view type shows.
            if (members.isEmpty()) {
                MemberHomeShopListBean.DataBean b = new MemberHomeShopListBean.DataBean();
                //设置数据为空
                b.setEmpty(-1);
                members.add(b);
            } else {
                // Receives the row count of this page only, not the list total.
                rvHomeMyMember.setNoMore(bean.getData().size());
            }

            adapter.notifyDataSetChanged();
        } else {
            // A non-zero status shows the server message and rolls back a load-more page. The page
            // stays at 1 when the failed request was a refresh.
            GzToast.instance(getContext()).show(bean.getMessage());
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void showLoadError() {
        // Network or parse-level failures from the presenter end here. The indicator is stopped
        // and the page number is rolled back the same way as for a bad status.
        GzToast.instance(getContext()).show(getStringById(R.string.loading_data_failed));
        stopRefresh(pageIndex, rvHomeMyMember);
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

}
