/*
 * Shows a paged list of coaches where one can be chosen, and pushes a trial class for the member
 * in the intent extra "member_id" to the chosen coach. The activity creates a PushChoosePresenter,
 * which sends requests through PushCoachModel and answers through the PushChooseView callbacks
 * onLoaded, onPushed and onLoadFailed. The coaches list is shared by the activity and its
 * CoachAdapter. onLoaded fills it, the adapter draws it and keeps the selected row index, and the
 * push button reads the coach at that index.
 */
package cn.belriza.android.pt.ui.member.detail.push.coach;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.ChoiceListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.base.BaseRespose;
import cn.belriza.android.pt.bean.member.ChooseCoachBean;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.GzLoadingDialog;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.GzAvatarView;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;
import cn.belriza.android.pt.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择教练-推送私教课 列表页面
 */
public class PushChooseCoachActivity extends BaseActivityWrapper implements PushChooseView, XRecyclerView.LoadingListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.rv_push_choose_coach)
    GzRefreshLayout rvPushChooseCoach;
    @BindView(R.id.btn_push_coach)
    Button btnPushCoach;
    /**
     * Created and attached in initViews before initAdapter runs, because initAdapter ends in
     * onRefresh, which already calls loadCoaches on it.
     */
    PushChoosePresenter presenter;
    private CoachAdapter adapter;
    /**
     * Page counter for the coach list. onRefresh resets it to 1 and onLoadMore increments it.
     * In onLoaded, page 1 replaces the rows and any later page appends to them.
     */
    private int pageIndex = 1;
    private String selectedCoachId;
    /**
     * Read from the "member_id" intent extra in initViews and sent as the member of the push
     * request.
     */
    String memberId;
    private boolean hasLoaded = false;
    private GzLoadingDialog loadingDialog;
    /**
     * Handed to CoachAdapter in initAdapter and changed in place by onLoaded. The push button
     * indexes it with the adapter's selected position, so selection and list order must stay in
     * step.
     */
    private List<ChooseCoachBean.ListBean> coaches = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_push_choose_coach;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Tints the status bar with the same color the next line gives the title bar, so both show
        // as one strip.
        StatusBarUtil.setColorAndDarkFontInFragment(this,layoutTitleRoot, loadColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setText(loadString(R.string.push_choose_coach));
        rvPushChooseCoach.setLayoutManager(new LinearLayoutManager(this));
        rvPushChooseCoach.setHasFixedSize(true);
        rvPushChooseCoach.setLoadingListener(this);
        presenter = new PushChoosePresenter();
        presenter.attach(this);
        // The dialog is shown only while a push request runs; onPushed and onLoadFailed cancel it.
        loadingDialog = GzLoadingDialog.attach(this);
        loadingDialog.cancelable(true);
        presenter.loadCoaches(pageIndex);
        memberId = getIntent().getStringExtra("member_id");
        layoutTitleBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must follow the presenter setup above, since initAdapter triggers a page-1 load through
        // onRefresh.
        initAdapter();
        btnPushCoach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no row is chosen. It is the adapter's initial value, and onLoaded
                // resets to it when page 1 replaces the rows.
                if (adapter == null || adapter.getSelectedPosition() == -1) {
                    GzToast.instance(PushChooseCoachActivity.this).show("请选择一个教练");
                    return;
                }
                // Closed again by onPushed on a reply, or by onLoadFailed when the push request
                // fails.
                loadingDialog.start();
                // Looks up the coach by the selected index; for example, selection 2 sends the
                // appstyleId of the third row in coaches.
                ChooseCoachBean.ListBean clickedCoach = coaches.get(adapter.getSelectedPosition());
                presenter.pushTrialClass(clickedCoach.getAppstyleId(), memberId);
                GzLog.e("PushChooseCoachActivity", clickedCoach.getAppstyleId());
            }
        });
    }

    private void initAdapter() {
        adapter = new CoachAdapter(this, coaches, R.layout.item_push_choose_coach_rv_list);
        rvPushChooseCoach.setAdapter(adapter);
        onRefresh();
    }

    /**
     * 加载教练列表回调
     */
    @Override
    public void onLoaded(Response<String> httpResponse) {
        GzLog.e("PushChooseCoachActivity", "onLoaded: " + "选择教练\n" + httpResponse.body());
        // Resets the pull or load-more indicator before parsing, so it stops even when the status
        // is not 0.
        setRefreshState(pageIndex, rvPushChooseCoach);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        ChooseCoachBean coachBean = gson.fromJson(httpResponse.body(), ChooseCoachBean.class);
        if (coachBean.status == 0) {
            hasLoaded = true;
            // Page 1 is a refresh, so old rows are dropped and the selection is cleared, because
            // the old index would now point at another coach. Later pages keep the rows and the
            // selection.
            if (pageIndex == 1 && !coaches.isEmpty()) {
                coaches.clear();
                adapter.setSelectedPosition(-1);
            }
            coaches.addAll(coachBean.getList());
            // If nothing is held, for example a refresh that returns [], one placeholder with
            // empty flag -1 becomes the only row and setNoMore is skipped. resolveItemViewType
            // turns that flag into its view type.
            if (coaches.isEmpty()) {
                ChooseCoachBean.ListBean httpBean = new ChooseCoachBean.ListBean();
                httpBean.setEmpty(-1);
                coaches.add(httpBean);
            } else {
                // Gets only this page's row count, not the total held in coaches.
                rvPushChooseCoach.setNoMore(coachBean.getList().size());
            }
            adapter.notifyDataSetChanged();
        } else {
            GzToast.instance(this).show(coachBean.getMessage());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求失败回调
     */
    @Override
    public void onLoadFailed() {
        // On failure the existing rows are kept, the indicator is reset and the dialog of a push
        // is closed.
        loadingDialog.cancel();
        GzToast.instance(this).show(loadString(R.string.loading_data_failed));
        // The list request and the push request both report failure here, so the indicator is
        // reset even after a failed push.
        setRefreshState(pageIndex, rvPushChooseCoach);
    }

    /**
     * 推送私教课回调
     */
    @Override
    public void onPushed(Response<String> httpResponse) {
        GzLog.e("PushChooseCoachActivity", "选择教练-推送私教课\n" + httpResponse.body());
        loadingDialog.cancel();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        BaseRespose respose = gson.fromJson(httpResponse.body(), BaseRespose.class);
        // Status 0 is success: a toast is shown and the screen closes. Otherwise the server
        // message is shown and the user can choose again.
        if (respose.status == 0) {
            GzToast.instance(this).show(loadString(R.string.member_detail_push_private_toa));
            finish();
        } else {
            GzToast.instance(this).show(respose.message);
        }
    }

    @Override
    public void onRefresh() {
        // Setting pageIndex before the request is what makes onLoaded treat the reply as page 1
        // and replace the rows.
        pageIndex = 1;
        presenter.loadCoaches(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Counts up before the request, for example from 1 to 2, so onLoaded appends the reply to
        // the rows already held.
        pageIndex++;
        presenter.loadCoaches(pageIndex);
    }

    /**
     * Inner adapter with a single selected index. It reads the activity's loadString and sets each
     * row's radio button from that index on every bind.
     */
    class CoachAdapter extends ChoiceListAdapter<ChooseCoachBean.ListBean> {
        private int selectedPosition = -1;

        public CoachAdapter(Context context, List<ChooseCoachBean.ListBean> items, int layoutId) {
            super(context, items, layoutId);
        }

        @Override
        protected void onBindItem(ItemViewHolder holder, ChooseCoachBean.ListBean bean, int position, List payed) {
            GzAvatarView gzAvatarView = (GzAvatarView) holder.findView(R.id.item_push_choose_coach_list_cover);
            gzAvatarView.setImage(bean.getCoverPic());
            holder.setText2(R.id.tv_item_push_choose_coach_name, bean.getProduct_name());
            selectedCoachId = bean.getAppstyleId();
            RadioButton rb = (RadioButton) holder.findView(R.id.rb_item_push_choose_coach);
            // Each bind sets the check state explicitly, so a recycled view never keeps an old
            // check; only the row at selectedPosition is checked.
            rb.setChecked(selectedPosition == position);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        protected int resolveItemViewType(int position) {
            // The row's empty flag is its view type, so the -1 placeholder from onLoaded is told
            // apart from coach rows.
            return items.get(position).getEmpty();
        }

        @Override
        protected FrameLayout createHeaderView(Context context) {
            return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal, loadString(R.string.tip_list_non_data));
        }

        @Override
        protected void onItemClick(View v, ChooseCoachBean.ListBean o, int position) {
            // A click on any row replaces the earlier choice, and notifyDataSetChanged rebinds
            // every row so the old radio button clears.
            setSelectedPosition(position);
            notifyDataSetChanged();
        }
    }
}
