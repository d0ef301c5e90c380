/*
 * Shows finished courses in a paged list, where each row has a button to remind the member to
 * leave an evaluation. initView binds the list, attaches WorkHomePresenter and builds the adapter,
 * and the first time the page becomes visible it refreshes page 1. showWorkList parses each page
 * with Gson, replacing the list on page 1 and appending later pages, and adds a -1 placeholder
 * when nothing is loaded. A reminder tap opens a loading dialog; its result is shown as a toast
 * and the list reloads from page 1. showError closes the dialog and rolls back a failed load-more.
 */
package cn.belriza.android.pt.fragment.work;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.ChoiceListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.base.BaseRespose;
import cn.belriza.android.pt.bean.work.WorkProcessedListBean;
import cn.belriza.android.pt.fragment.BaseLazyFragment;
import cn.belriza.android.pt.utils.GzLoadingDialog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.SysUtils;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.GzAvatarView;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;
import cn.belriza.android.pt.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台评价列表页面：已消课的课程，可提醒会员评价
 */

public class FmEvaluationWorkHome extends BaseLazyFragment
        implements WorkHomeView, XRecyclerView.LoadingListener {

    @BindView(R.id.rv_work_home_cancel_class)
    GzRefreshLayout rvWorkHomeEvaluation;

    private ChoiceListAdapter<WorkProcessedListBean.ListBean> adapter;
    /**
     * The adapter is built on this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<WorkProcessedListBean.ListBean> items = new ArrayList<>();

    WorkHomePresenter presenter;

    /**
     * One dialog is reused for every reminder request; showActionResult and showError cancel it.
     */
    private GzLoadingDialog loadingDialog;
    /**
     * Set only on a successful page, so a failed first load is tried again the next time the page
     * is shown.
     */
    private boolean dataLoaded = false;
    /**
     * 1-based page; onLoadMore bumps it before the request, and the failure paths step it back.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending.
     */
    private boolean loadingMore = false;

    public static FmEvaluationWorkHome newInstance() {
        return new FmEvaluationWorkHome();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_cancel_class_work_home;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        rvWorkHomeEvaluation.setLayoutManager(new LinearLayoutManager(activity));
        // Fixed size lets the list skip re-measuring itself when its contents change.
        rvWorkHomeEvaluation.setHasFixedSize(true);
        rvWorkHomeEvaluation.setLoadingListener(this);
        presenter = new WorkHomePresenter();
        presenter.attach(this);
        loadingDialog = GzLoadingDialog.attach(getContext());
        // Cancelable, so the user can dismiss it while a reminder is pending; dismissing does not
        // cancel the request here.
        loadingDialog.cancelable(true);

        adapter = new ChoiceListAdapter<WorkProcessedListBean.ListBean>(activity, items, R.layout.item_fm_work_rv_item_list) {

            @Override
            protected void onBindItem(ItemViewHolder holder, final WorkProcessedListBean.ListBean bean, int position, List payloads) {
                GzAvatarView avatarView = holder.findView(R.id.item_fm_member_list_iv_cover);
                avatarView.setImage(bean.getPic());
                holder.setText2(R.id.tv_fm_work_rv_item_memberName, bean.getMember());
                // The millisecond long is turned into a string before SysUtils formats it.
                holder.setText2(R.id.tv_fm_work_rv_item_startTime, SysUtils.strToYYMMSS(String.valueOf(bean.getStartTime())));
                holder.setText2(R.id.tv_fm_work_rv_item_coachtypeName, bean.getCoachtype());
                // This list has no call action, so every bind hides the phone button.
                holder.findView(R.id.btn_work_callPhone).setVisibility(View.GONE);
                holder.setText2(R.id.tv_fm_work_rv_item_btn_text, "提醒评价");
                // Captures this row's bean, so a click sends that row's coachexId; rebinding the
                // holder replaces the listener.
                holder.findView(R.id.tv_fm_work_rv_item_btn_text).setOnClickListener(v -> {
                    presenter.remindMemberEvaluation(bean.getCoachexId());
                    // Opened after the request is sent, and closed by showActionResult or
                    // showError.
                    loadingDialog.start();
                });
            }

            @Override
            protected int resolveItemViewType(int itemPosition) {
                // flagEmpty as the view type: the -1 placeholder differs from real rows, whose
                // flag stays 0 unless set.
                return items.get(itemPosition).getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal,
                        getStringById(R.string.tip_list_non_data));
            }
        };
        rvWorkHomeEvaluation.setAdapter(adapter);
    }

    @Override
    protected void onVisible() {
        // Skips reloading after the first success, so returning to the tab keeps the pages already
        // loaded.
        if (!dataLoaded) {
            rvWorkHomeEvaluation.refresh();
        }
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void showWorkList(Response<String> response) {
        // Runs before parsing so the refresh indicator stops even when the status check returns
        // early.
        stopRefresh(page, rvWorkHomeEvaluation);
        // Cleared on every reply so a later showError does not roll back a page that already
        // answered.
        loadingMore = false;
        // Parsed with the plain class because WorkProcessedListBean already fixes its element
        // type.
        WorkProcessedListBean bean = new Gson().fromJson(response.body(), WorkProcessedListBean.class);
        // Refused page: shows the message and steps the page back. For example, a refused page 3
        // leaves page at 2, so the next load-more asks for 3 again.
        if (bean.status != 0) {
            GzToast.instance(activity).show(bean.message);
            if (page > 1) {
                page--;
            }
            return;
        }
        dataLoaded = true;
        // Page 1 replaces everything, including an earlier placeholder.
        if (page == 1) {
            items.clear();
        }
        items.addAll(bean.getList());
        // The placeholder goes in only when nothing at all is loaded; otherwise the layout is told
        // this page's size.
        if (items.isEmpty()) {
            WorkProcessedListBean.ListBean empty = new WorkProcessedListBean.ListBean();
            empty.setFlagEmpty(-1);
            items.add(empty);
        } else {
            // Receives this page's count, not the total; for example, 0 for an empty page 2 after
            // a full page 1.
            rvWorkHomeEvaluation.setNoMore(bean.getList().size());
        }
        // Refreshes the whole list because page 1 may have replaced every row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        // Closes the dialog in case a reminder tap opened it.
        loadingDialog.cancel();
        stopRefresh(page, rvWorkHomeEvaluation);
        // Rolls back only a failed load-more, so a failed refresh keeps page at 1. For example, a
        // failed page 2 load-more resets page to 1, and the next load-more requests 2 again.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        GzToast.instance(activity).show(getStringById(R.string.loading_data_failed));
    }

    @Override
    public void showActionResult(Response<String> response) {
        loadingDialog.cancel();
        // Only status and message are read here, so the base response type is enough.
        BaseRespose bean = new Gson().fromJson(response.body(), BaseRespose.class);
        GzToast.instance(getContext()).show(bean.message);
        // Reloads from page 1 so the list reflects the reminder; any later pages already loaded
        // are dropped.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Reset first so showWorkList clears and replaces the list.
        page = 1;
        presenter.loadEvaluationWork(page);
    }

    @Override
    public void onLoadMore() {
        // Set before the request so showError knows to undo the page increment.
        loadingMore = true;
        page++;
        presenter.loadEvaluationWork(page);
    }
}
