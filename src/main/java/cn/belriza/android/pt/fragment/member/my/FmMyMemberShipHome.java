/*
 * Shows a paged list of the coach's membership members (type 2) and opens a member's detail screen
 * on tap. initView binds the views, creates and attaches the presenter, builds the adapter and
 * then calls onVisible, which refreshes only until one load has succeeded. Pull-to-refresh resets
 * pageIndex to 1 and load-more increments it, and both ask the presenter for that page. The
 * presenter answers through onLoadSuccess or onLoadFailed, which parse the JSON, replace or append
 * rows in the shared members list, and roll pageIndex back when a later page fails.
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

/**
 * 会员 - 我的会员 - 会籍会员
 */
public class FmMyMemberShipHome extends BaseLazyFragment implements MyMemberView, XRecyclerView.LoadingListener {

  /* 下拉刷新布局 */
  @BindView(R.id.rv_home_my_member)
  GzRefreshLayout rvHomeMyMember;

  /* 数据显示List */
  private List<MemberHomeMyListBean.DataBean> members = new ArrayList<>();

  /* Adapter */
  private ChoiceListAdapter<MemberHomeMyListBean.DataBean> adapter;

  /**
   * Created and attached in initView; onRefresh and onLoadMore rely on it already being set.
   */
  MyMemberPresenter presenter;

  /* 当前页数 */
  private int pageIndex = 1;

  /* 是否已成功加载过数据 */
  private boolean loaded = false;

  /**
   * The arguments bundle is empty, but setting it gives the fragment a non-null arguments object.
   */
  public static FmMyMemberShipHome newInstance() {
    FmMyMemberShipHome fragment = new FmMyMemberShipHome();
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
  protected void initView(View rootView) {

    // Binding must come first, because rvHomeMyMember stays null until
    // FmMyMemberShipHome_ViewBinding assigns it, and every later line here uses it.
    ButterKnife.bind(this, rootView);

    rvHomeMyMember.setLayoutManager(new LinearLayoutManager(getContext()));
    rvHomeMyMember.setHasFixedSize(true);
    // This fragment receives the list's onRefresh and onLoadMore calls.
    rvHomeMyMember.setLoadingListener(this);

    presenter = new MyMemberPresenter();
    // Attaching this view lets the presenter's callbacks reach onLoadSuccess and onLoadFailed
    // through getMvpView.
    presenter.attach(this);

    initAdapter();

    // Starts the first load directly instead of waiting for a visibility callback; onVisible
    // itself skips the refresh once loaded is true.
    onVisible();
  }

  @Override
  protected void onVisible() {
    // loaded becomes true only on a status-0 response, so a failed first load is tried again the
    // next time onVisible runs.
    if (!loaded) {
      if (rvHomeMyMember != null) {
        rvHomeMyMember.refresh();
      }
    }
  }

  private void initAdapter() {

    // The adapter holds the same members list that the load callbacks change, so
    // notifyDataSetChanged after each change is what redraws it.
    adapter = new ChoiceListAdapter<MemberHomeMyListBean.DataBean>(getContext(), members, R.layout.item_fm_member_rv_list_new) {

      @Override
      protected void onBindItem(ItemViewHolder holder, MemberHomeMyListBean.DataBean bean, int position, List payloads) {

        GzAvatarView avatarView = holder.findView(R.id.item_fm_member_list_iv_cover);
        avatarView.setImage(bean.getPic());

        TextView tvMemberName = holder.findView(R.id.tv_fm_member_rv_list_membername);  // 会员姓名
        TextView tvMemberPastDays = holder.findView(R.id.tv_fm_member_rv_list_pastdays);  // 距离距店时间
        TextView tvMemberCard = holder.findView(R.id.tv_fm_member_rv_list_membercard);  // 会籍卡
        TextView tvMemberPrivate = holder.findView(R.id.tv_fm_member_rv_list_private);  // 私教剩余节数
        ImageView ivShop = holder.findView(R.id.tv_fm_member_rv_list_isshop);

        tvMemberName.setText(bean.getMembername());
        // Fills the format string with regdate; the checks below replace this text when regdate is
        // null, empty or "0".
        tvMemberPastDays.setText(String.format(Locale.getDefault(), getString2(R.string.home_member_item_text_list_time), bean.getRegdate()));

        tvMemberCard.setText(bean.getSurplusdays() + "天");
        tvMemberPrivate.setText(bean.getSurplus() + "节");

        // An expendstatus of 0 hides the shop icon; any other value shows it.
        if (bean.getExpendstatus() == 0) {
          ivShop.setVisibility(View.GONE);
        } else {
          ivShop.setVisibility(View.VISIBLE);
        }

        // 去店
        if (bean.getRegdate() != null) {
          if (bean.getRegdate().equals("")) {
            tvMemberPastDays.setText("未到店锻炼");
          } else if (bean.getRegdate().equals("0")) {
            tvMemberPastDays.setText("未到店锻炼");
          }
        } else {
          tvMemberPastDays.setText("未到店锻炼");
        }

        // 会籍卡过期与否
        if (bean.getSurplusdays() < 0) {
          tvMemberCard.setVisibility(View.GONE);
          TextView tvRight = holder.findView(R.id.tv_fm_member_rv_list_membercard_right);
          tvRight.setText("会籍已过期");
        } else {
          tvMemberCard.setVisibility(View.VISIBLE);
          TextView tvRight = holder.findView(R.id.tv_fm_member_rv_list_membercard_right);
          tvRight.setText("/会籍");
        }

        // 会籍即将到期时修改剩余天数颜色
        if (bean.getSurplusdays() < 7) {
          tvMemberCard.setTextColor(getColorById(R.color.color_text_ff7b5c));
        } else {
          tvMemberCard.setTextColor(getColorById(R.color.home_member_text_green));
        }

        // 私教剩余节数
        if (bean.getSurplus() < 3 && bean.getSurplus() > 0) {
          tvMemberPrivate.setTextColor(getColorById(R.color.color_text_ff7b5c));
        } else {
          tvMemberPrivate.setTextColor(getColorById(R.color.home_member_text_green));
        }
      }

      @Override
      protected int resolveItemViewType(int position) {
        // The placeholder row added with empty -1 in onLoadSuccess is told apart here, and
        // createHeaderView supplies its layout.
        return members.get(position).getEmpty();
      }

      @Override
      protected FrameLayout createHeaderView(Context context) {
        return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal, getStringById(R.string.tip_list_non_data));
      }

      @Override
      protected void onItemClick(View v, MemberHomeMyListBean.DataBean bean, int position) {
        // A null member id is sent as an empty string, and the last extra is always true on this
        // screen.
        startActivity(new Intent(context, MemberDetailActivity.class)
            .putExtra("member_detail_member_id", bean.getMember() == null ? "" : bean.getMember())
            .putExtra("member_detail_member_avatar", bean.getPic())
            .putExtra("member_detail_member_nickname", bean.getMembername())
            .putExtra("member_detail_is_belong_cur_coach", true));
      }
    };

    rvHomeMyMember.setAdapter(adapter);
  }

  @Override
  public void onRefresh() {
    // Refresh always restarts from page 1; onLoadSuccess clears the old rows only when pageIndex
    // is 1.
    pageIndex = 1;
    presenter.loadMembers(2, "", pageIndex);
  }

  @Override
  public void onLoadMore() {
    // pageIndex moves forward before the request, so both failure paths step it back and the same
    // page can be requested again.
    pageIndex++;
    presenter.loadMembers(2, "", pageIndex);
  }

  @Override
  public void onLoadSuccess(Response<String> response) {
    GzLog.e("FmMyMemberShipHome",
        "我的会员会籍会员" + "\n" + response.body());
    // Stops the refresh or load-more indicator before parsing, whether the status is a success or
    // an error.
    stopRefresh(pageIndex, rvHomeMyMember);

    Gson gson = new Gson();
    MemberHomeMyListBean bean = gson.fromJson(response.body(), MemberHomeMyListBean.class);
    // Status 0 means success; any other status shows the server's message and undoes the load-more
    // page step.
    if (bean.status == 0) {
      loaded = true;

      // A refresh replaces the list and later pages append to it, e.g. page 2 with 15 rows on top
      // of 15 gives 30.
      if (pageIndex == 1 && !members.isEmpty()) {
        members.clear();
      }
      members.addAll(bean.getData());

      // With no rows at all, one bean with empty set to -1 is added so that the list shows the
      // empty-state view instead of nothing.
      if (members.isEmpty()) {
        MemberHomeMyListBean.DataBean emptyBean = new MemberHomeMyListBean.DataBean();
        emptyBean.setEmpty(-1);
        members.add(emptyBean);
      } else {
        // Passes the row count of this page only, not the running total held in members.
        rvHomeMyMember.setNoMore(bean.getData().size());
      }

      adapter.notifyDataSetChanged();
    } else {
      GzToast.instance(getContext()).show(bean.getMessage());
      if (pageIndex > 1) pageIndex--;
    }
  }

  @Override
  public void onLoadFailed() {
    // Shows a generic failure toast; as with a bad status, a failed load-more moves pageIndex
    // back, while page 1 stays at 1.
    GzToast.instance(getContext()).show(getStringById(R.string.loading_data_failed));

    stopRefresh(pageIndex, rvHomeMyMember);
    if (pageIndex > 1) pageIndex--;
  }
}
