/*
 * Shows a paged list of members in a pull-to-refresh list, fetched through MyMemberPresenter with
 * the fixed arguments 4, "7" and an empty string plus the current page. initView binds the layout,
 * makes this fragment the layout's loading listener and the presenter's view, builds the adapter
 * over memberList, then asks for a first refresh. onRefresh and onLoadMore set pageNo and call the
 * presenter. onLoadSuccess and onLoadFailed take the outcome, fill memberList or roll pageNo back,
 * and redraw. memberList is the list handed to the adapter, and onLoadSuccess follows each change
 * to it with notifyDataSetChanged.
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

public class FmMyMemberFenCeng30Home extends BaseLazyFragment implements MyMemberView, XRecyclerView.LoadingListener {

    @BindView(R.id.rv_home_my_member)
    GzRefreshLayout rvHomeMyMember;

    MyMemberPresenter presenter;

    /**
     * Rows the adapter draws; after a successful load that leaves it empty, it holds a single
     * placeholder whose empty value is -1.
     */
    private List<MemberHomeMyListBean.DataBean> memberList = new ArrayList<>();
    private ChoiceListAdapter<MemberHomeMyListBean.DataBean> adapter;

    /**
     * One-based page last requested: onRefresh resets it to 1, onLoadMore raises it, and a failure
     * or a non-zero status lowers it again when it is above 1.
     */
    private int pageNo = 1;
    /**
     * Set only when a response has status 0, so onVisible keeps retrying until one call
     * succeeds.
     */
    private boolean dataLoaded = false;

    /**
     * Builds the fragment with an empty argument Bundle; no arguments are put into it.
     */
    public static FmMyMemberFenCeng30Home newInstance() {
        FmMyMemberFenCeng30Home fragment = new FmMyMemberFenCeng30Home();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_child_home;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initView(View view) {
        // Binding comes first because rvHomeMyMember is null until this call fills it from the
        // view.
        ButterKnife.bind(this, view);

        rvHomeMyMember.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHomeMyMember.setHasFixedSize(true);
        rvHomeMyMember.setLoadingListener(this);

        // The presenter and adapter are set up before onVisible because onRefresh uses presenter
        // and onLoadSuccess uses adapter, and the refresh asked for in onVisible can lead to both.
        presenter = new MyMemberPresenter();
        presenter.attach(this);
        initAdapter();

        // Starts the first load here instead of waiting for a visibility change; dataLoaded still
        // guards it.
        onVisible();
    }

    @Override
    protected void onVisible() {
        if (!dataLoaded) {
            // rvHomeMyMember stays null until ButterKnife binds it in initView, and unbind sets
            // it back to null.
            if (null != rvHomeMyMember) {
                rvHomeMyMember.refresh();
            }
        }
    }

    private void initAdapter() {
        adapter = new ChoiceListAdapter<MemberHomeMyListBean.DataBean>(getContext(),
                memberList, R.layout.item_fm_member_rv_list_new) {
            @Override
            protected void onBindItem(ItemViewHolder holder, MemberHomeMyListBean.DataBean item, int position, List payloads) {
                // Every view below is set in both branches because RecyclerView reuses row views,
                // and a branch that left a view alone would keep the previous member's state.
                GzAvatarView ivCover = holder.getView(R.id.item_fm_member_list_iv_cover);
                ivCover.setImage(item.getPic());
                TextView tvName = holder.getView(R.id.tv_fm_member_rv_list_membername);
                TextView tvTime = holder.getView(R.id.tv_fm_member_rv_list_pastdays);
                TextView tvCard = holder.getView(R.id.tv_fm_member_rv_list_membercard);
                TextView tvPrivate = holder.getView(R.id.tv_fm_member_rv_list_private);
                ImageView tvIsShop = holder.getView(R.id.tv_fm_member_rv_list_isshop);

                tvName.setText(item.getMembername());
                // This date text is overwritten further down when regdate is null, empty or "0".
                tvTime.setText(String.format(Locale.getDefault(), getString(R.string.home_member_item_text_list_time), item.getRegdate()));
                // Both counts show the raw number plus a suffix character, e.g. surplusdays 12
                // gives "12天".
                tvCard.setText(String.valueOf(item.getSurplusdays()) + "天");
                tvPrivate.setText(String.valueOf(item.getSurplus()) + "节");
                ImageView tiyan = holder.getView(R.id.item_iv_fm_member_list_icon_tiyan);
                ImageView jiugyuoqi = holder.getView(R.id.item_iv_fm_member_list_icon_jijiangguoqi);
                ImageView newT = holder.getView(R.id.item_iv_fm_member_list_icon_new);
                ImageView sleep = holder.getView(R.id.item_iv_fm_member_list_icon_sleep);
                ImageView white = holder.getView(R.id.item_iv_fm_member_list_icon_white);
                ImageView senior = holder.getView(R.id.item_iv_fm_member_list_icon_senior);
                ImageView vipSevere = holder.getView(R.id.item_iv_fm_member_list_icon_severe);
                ImageView vipOverweight = holder.getView(R.id.item_iv_fm_member_list_icon_overweight);
                ImageView sex = holder.getView(R.id.item_iv_member_sex);
                // Any membersex containing "男" gets icon_sex_man; every other value, an empty
                // string included, gets icon_sex.
                if (item.getMembersex().contains("男")){
                    sex.setImageResource(R.mipmap.icon_sex_man);
                } else {
                    sex.setImageResource(R.mipmap.icon_sex);
                }
                // parseInt needs a plain integer string here and in the next check: "1" shows the
                // icon, "0" or "2" hides it, and a non-numeric value throws NumberFormatException.
                if (Integer.parseInt(item.getSurplusdaysStatus()) == 1) {
                    jiugyuoqi.setVisibility(View.VISIBLE);
                } else {
                    jiugyuoqi.setVisibility(View.GONE);
                }
                if (Integer.parseInt(item.getNewMemberTag()) == 1) {
                    newT.setVisibility(View.VISIBLE);
                } else {
                    newT.setVisibility(View.GONE);
                }
                // Layer icons are tested independently, so a layer name that matches several
                // substrings shows several icons.
                if (item.getMemberLayerName().contains("沉睡")) {
                    sleep.setVisibility(View.VISIBLE);
                } else {
                    sleep.setVisibility(View.GONE);
                }
                if (item.getMemberLayerName().contains("小白")) {
                    white.setVisibility(View.VISIBLE);
                } else {
                    white.setVisibility(View.GONE);
                }
                if (item.getMemberLayerName().contains("资深")) {
                    senior.setVisibility(View.VISIBLE);
                } else {
                    senior.setVisibility(View.GONE);
                }
                // Only this test uses equals, so "超重度会员" shows just the overweight icon below
                // while "重度会员" shows just this one.
                if (item.getMemberLayerName().equals("重度会员")) {
                    vipSevere.setVisibility(View.VISIBLE);
                } else {
                    vipSevere.setVisibility(View.GONE);
                }
                if (item.getMemberLayerName().contains("超重度")) {
                    vipOverweight.setVisibility(View.VISIBLE);
                } else {
                    vipOverweight.setVisibility(View.GONE);
                }
                // Only expendstatus 0 hides tvIsShop; any other value, negative included, shows
                // it.
                if (item.getExpendstatus() == 0) {
                    tvIsShop.setVisibility(View.GONE);
                } else {
                    tvIsShop.setVisibility(View.VISIBLE);
                }
                // Null, "" and "0" all replace the formatted date with the same fixed text; any
                // other value keeps the text set above.
                if (item.getRegdate() != null) {
                    if (item.getRegdate().equals("")) {
                        tvTime.setText("未到店锻炼");
                    } else if (item.getRegdate().equals("0")) {
                        tvTime.setText("未到店锻炼");
                    }
                } else {
                    tvTime.setText("未到店锻炼");
                }
                // A negative day count hides the number and changes the right-hand label; zero
                // counts as not expired and still shows "0天" with "/会籍".
                if (item.getSurplusdays() < 0) {
                    tvCard.setVisibility(View.GONE);
                    TextView guoqi = holder.getView(R.id.tv_fm_member_rv_list_membercard_right);
                    guoqi.setText("会籍已过期");
                } else {
                    tvCard.setVisibility(View.VISIBLE);
                    TextView guoqi = holder.getView(R.id.tv_fm_member_rv_list_membercard_right);
                    guoqi.setText("/会籍");
                }
                // Every count below 7 gets the warning color, so 6 and 0 are colored; for negative
                // counts the view is already hidden.
                if (item.getSurplusdays() < 7) {
                    tvCard.setTextColor(FmMyMemberFenCeng30Home.this.getResColor(R.color.color_text_ff7b5c));
                } else {
                    tvCard.setTextColor(FmMyMemberFenCeng30Home.this.getResColor(R.color.home_member_text_green));
                }
                // Only surplus 1 or 2 gets the warning color; 0 and 3 or more stay green.
                if (item.getSurplus() < 3 && item.getSurplus() > 0) {
                    tvPrivate.setTextColor(FmMyMemberFenCeng30Home.this.getResColor(R.color.color_text_ff7b5c));
                } else {
                    tvPrivate.setTextColor(FmMyMemberFenCeng30Home.this.getResColor(R.color.home_member_text_green));
                }
            }

            @Override
            protected int resolveItemViewType(int position) {
                // A row's view type is its empty value, so the placeholder added in onLoadSuccess
                // reports -1.
                return items.get(position).getEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal, FmMyMemberFenCeng30Home.this.getResString(R.string.tip_list_non_data));
            }

            @Override
            protected void onItemClick(View holder, MemberHomeMyListBean.DataBean item, int position) {
                // A null member id is sent as an empty string; the last extra is always true for
                // rows opened from this list.
                startActivity(new Intent(context, MemberDetailActivity.class)
                        .putExtra("member_detail_member_id", item.getMember() == null ? "" : item.getMember())
                        .putExtra("member_detail_member_avatar", item.getPic())
                        .putExtra("member_detail_member_nickname", item.getMembername())
                        .putExtra("member_detail_is_belong_cur_coach", true));
            }
        };
        rvHomeMyMember.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes onLoadSuccess drop the old rows before it adds the new ones.
        pageNo = 1;
        presenter.loadMembers(4, "7", "", pageNo);
    }

    @Override
    public void onLoadMore() {
        // Raised before the call so onLoadSuccess sees the page that was asked for; onLoadFailed
        // or a non-zero status lowers it again.
        pageNo++;
        presenter.loadMembers(4, "7", "", pageNo);
    }


    @Override
    public void onLoadSuccess(Response<String> response) {
        GzLog.e("FmMyMemberFenCeng30Home", "我的会员会籍分层\n" + response.body());

        // Runs with pageNo before any rollback below, so it receives the page that was requested.
        stopRefresh(pageNo, rvHomeMyMember);

        final MemberHomeMyListBean bean = new Gson().fromJson(response.body(), MemberHomeMyListBean.class);
        // Only status 0 changes the rows; any other status leaves them as they were and shows the
        // server message.
        if (bean.status == 0) {
            dataLoaded = true;
            // On page 1 the old rows, a previous placeholder included, are dropped, so a refresh
            // replaces instead of appending: 20 rows shown and a refresh returning 10 leaves 10.
            if (pageNo == 1 && !memberList.isEmpty()) {
                memberList.clear();
            }

            // A later page is appended: page 2 with 10 rows after 20 gives 30.
            memberList.addAll(bean.getData());
            if (memberList.isEmpty()) {
                // placeholder item so the adapter shows its empty view
                MemberHomeMyListBean.DataBean emptyBean = new MemberHomeMyListBean.DataBean();
                emptyBean.setEmpty(-1);
                memberList.add(emptyBean);
            } else {
                // setNoMore gets this page's size only, e.g. 10 for page 2 even though memberList
                // holds 30; an empty later page passes 0.
                rvHomeMyMember.setNoMore(bean.getData().size());
            }

            adapter.notifyDataSetChanged();
        } else {
            GzToast.instance(getContext()).show(bean.getMessage());
            // Rows stay as they were; a load-more page is rolled back, e.g. pageNo 3 returns to 2,
            // so the next load-more asks for 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    /**
     * A failed load-more steps pageNo back, so the next load-more asks for the same page.
     */
    @Override
    public void onLoadFailed() {
        GzToast.instance(getContext()).show(getResString(R.string.loading_data_failed));

        // As in onLoadSuccess, stopRefresh runs before pageNo is lowered; page 1 is never lowered,
        // so a failed refresh leaves pageNo at 1.
        stopRefresh(pageNo, rvHomeMyMember);
        if (pageNo > 1) {
            pageNo--;
        }
    }

}
