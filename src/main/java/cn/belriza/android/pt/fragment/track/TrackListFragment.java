/*
 * Shows a member's body-measurement history as a paged list fed by MeasurePresenter. initView
 * binds the list, attaches the presenter and reads the member id from the host activity's intent.
 * The first time the page becomes visible it starts a refresh, which resets to page 1. Responses
 * are parsed with Gson into a list wrapper: page 1 replaces the records and later pages append.
 * Failures step the page index back so the next load-more retries the same page, and an empty
 * result is shown as a single placeholder item flagged -1.
 */
package cn.belriza.android.pt.fragment.track;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.ChoiceListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse;
import cn.belriza.android.pt.bean.member.MemberBodyMeasureHistoryListBean;
import cn.belriza.android.pt.fragment.BaseLazyFragment;
import cn.belriza.android.pt.ui.member.bodymeasure.MeasurePresenter;
import cn.belriza.android.pt.ui.member.bodymeasure.MeasureView;
import cn.belriza.android.pt.utils.GzCharTool;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;
import cn.belriza.android.pt.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The body-test records of the member in the host activity's "belriza_track_member_id" extra,
 * newest first, 50 a page. Loads when first shown.
 */
public class TrackListFragment extends BaseLazyFragment implements MeasureView, XRecyclerView.LoadingListener {

    @BindView(R.id.rv_track_list)
    GzRefreshLayout rvTrackList;

    private MeasurePresenter presenter;
    private String memberId;
    /**
     * 1-based page index; onLoadMore advances it before requesting, and both failure paths roll it
     * back by one when it is above 1.
     */
    private int pageIndex = 1;
    /**
     * Set only after a successful response, so a failed first load is tried again the next time
     * the page becomes visible.
     */
    private boolean dataLoaded = false;
    /**
     * The adapter is built on this same list, so it is mutated in place and never reassigned.
     */
    private List<MemberBodyMeasureHistoryListBean> records = new ArrayList<>();
    private ChoiceListAdapter<MemberBodyMeasureHistoryListBean> adapter;

    public static TrackListFragment newInstance() {
        TrackListFragment fragment = new TrackListFragment();
        // Arguments stay empty because the member id is read from the activity intent, not from
        // the fragment's arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_track_list;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        rvTrackList.setLayoutManager(new LinearLayoutManager(activity));
        // Routes the layout's pull-to-refresh and load-more to onRefresh and onLoadMore below.
        rvTrackList.setLoadingListener(this);
        presenter = new MeasurePresenter();
        // Attached before any load so the presenter has a view to report to.
        presenter.attach(this);
        // Null when the extra is missing, and then passed as is to every history request.
        memberId = activity.getIntent().getStringExtra("belriza_track_member_id");
        adapter = new ChoiceListAdapter<MemberBodyMeasureHistoryListBean>(activity, records,
                R.layout.item_user_body_measure_history_list) {
            @Override
            protected void onBindItem(ItemViewHolder holder, MemberBodyMeasureHistoryListBean item, int position, List<Object> payloads) {
                holder.setText2(R.id.item_user_body_measure_history_tv_date, item.getDate());
                // Each cell is a formatted value, a line break, then its label and unit.
                holder.setText2(R.id.item_user_body_measure_history_tv0, GzCharTool.formatNum4SportRecord(item.getWeight()) + "\n体重(kg)");
                // A skeletal-muscle value of exactly 0 is shown as "--" rather than as a zero
                // reading.
                holder.setText2(R.id.item_user_body_measure_history_tv1, (item.getGslm() == 0 ? "--" : GzCharTool.formatNum4SportRecord(item.getGslm())) + "\n骨骼肌(kg)");
                holder.setText2(R.id.item_user_body_measure_history_tv2, GzCharTool.formatNum4SportRecord(item.getPbf()) + "\n体脂率(%)");
                holder.setText2(R.id.item_user_body_measure_history_tv3, GzCharTool.formatNum4SportRecord(item.getBmi()) + "\nBMI");
            }

            @Override
            protected int resolveItemViewType(int position) {
                // Uses flagEmpty as the view type, so the adapter can tell the -1 placeholder
                // apart from real records.
                return items.get(position).getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                // An empty-list icon with the no-data text, used for the placeholder row.
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal,
                        getResString(R.string.tip_list_non_data));
            }
        };
        rvTrackList.setAdapter(adapter);
    }

    @Override
    protected void onVisible() {
        // Skips reloading after the first success, so returning to the page keeps the pages
        // already loaded.
        if (!dataLoaded) {
            rvTrackList.refresh();
        }
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void onRefresh() {
        // Reset before the request so showHistory treats the reply as page 1 and clears the old
        // records.
        pageIndex = 1;
        presenter.loadHistory(pageIndex, memberId);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; showHistory and showError use it to choose between
        // append and replace and to roll back.
        pageIndex++;
        presenter.loadHistory(pageIndex, memberId);
    }

    @Override
    public void showHistory(Response<String> response) {
        // Stops the refresh indicator first, so it ends on every path, including the early return
        // below.
        stopRefresh(pageIndex, rvTrackList);
        // A TypeToken keeps the generic element type; without it Gson could not build
        // MemberBodyMeasureHistoryListBean entries.
        BaseListWithDataResponse<MemberBodyMeasureHistoryListBean> bean = new Gson().fromJson(response.body(),
                new TypeToken<BaseListWithDataResponse<MemberBodyMeasureHistoryListBean>>() {
                }.getType());
        // A non-zero status is a refusal: the page index steps back and the server message is
        // shown. For example, a refused page 3 leaves pageIndex at 2, so the next load-more asks
        // for 3 again.
        if (bean.status != 0) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            GzToast.instance(activity).show(bean.message);
            return;
        }
        dataLoaded = true;
        // Page 1 replaces the list, the empty placeholder included; later pages append.
        if (pageIndex == 1) {
            records.clear();
        }
        // A missing list leaves the records as they are; after a page 1 clear, that means an empty
        // list that gets the placeholder below.
        if (bean.getList() != null) {
            records.addAll(bean.getList());
            // Hands the count received and the page size of 50 to the layout so it can decide
            // whether load-more stays available.
            rvTrackList.updateNoMore(bean.getList().size(), 50);
        }
        // Adds one -1 placeholder only when nothing is loaded at all, and the view type maps it to
        // the empty view.
        if (records.isEmpty()) {
            MemberBodyMeasureHistoryListBean empty = new MemberBodyMeasureHistoryListBean();
            empty.setFlagEmpty(-1);
            records.add(empty);
        }
        // Refreshes the whole list because page 1 may have replaced every row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        // Same rollback as a refused page: a failed page 4 request resets pageIndex to 3, so the
        // next load-more retries 4.
        stopRefresh(pageIndex, rvTrackList);
        if (pageIndex > 1) {
            pageIndex--;
        }
        GzToast.instance(activity).show(getResString(R.string.loading_data_failed));
    }
}
