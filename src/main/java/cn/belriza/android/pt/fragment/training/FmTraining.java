/*
 * Training tab fragment that lists training sessions in a refresh list fed by
 * TrainingCalendarPresenter. initView attaches the presenter, sets up the list and title bar, and
 * builds the adapter over trainingList. The right title button loads the detail for today's date,
 * and showCalendarDetail parses the JSON reply, refills trainingList and redraws. Tapping the
 * title opens CustomDateTrainingActivity with request 1000, and onActivityResult writes the
 * returned date into the title.
 */
package cn.belriza.android.pt.fragment.training;

import android.content.Context;
import android.content.Intent;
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
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse;
import cn.belriza.android.pt.bean.training.TrainingCalendarBean;
import cn.belriza.android.pt.fragment.BaseLazyFragment;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.widget.GzAvatarView;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;
import cn.belriza.android.pt.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 训练界面
 * */
public class FmTraining extends BaseLazyFragment implements TrainingCalendarDataView, XRecyclerView.LoadingListener {

    @BindView(R.id.layout_title_btn_back)       ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)       TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)      TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)           FrameLayout layoutTitleRoot;

    @BindView(R.id.rv_training_detail)          GzRefreshLayout rvTrainingDetail;

    /**
     * The adapter is built over this list, so it must be changed in place (clear/addAll) and then
     * followed by notifyDataSetChanged.
     */
    private List<TrainingCalendarBean> trainingList = new ArrayList<>();
    private ChoiceListAdapter<TrainingCalendarBean> adapter;
    /**
     * page is read by stopRefresh and by the page <= 1 check; it starts at 0.
     */
    private int page;

    /**
     * Set once a detail response succeeds.
     */
    private boolean hasLoaded;
    /*************   TrainingCalendarPresenter    *************/
    TrainingCalendarPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_training_home;
    }

    @Override
    protected void initView(View mRootView) {
        //绑定控件
        ButterKnife.bind(this, mRootView);

        //===================================
        // 从网络请求课表数据
        //===================================
        presenter = new TrainingCalendarPresenter();
        // Attach before any load call so responses reach showCalendarDetail and onRetry.
        presenter.attach(this);

        //===================
        //设置列表参数
        rvTrainingDetail.setLayoutManager(new LinearLayoutManager(this.getContext()));
        rvTrainingDetail.setHasFixedSize(true);
        rvTrainingDetail.setLoadingListener(this);

        //==============
        //设置标题栏
        //==============
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));

        layoutTitleBtnRight.setText("回到本周");
        layoutTitleBtnRight.setTextColor(getResColor(R.color.home_color_20d38f));
        layoutTitleTvTitle.setText(getResString(R.string.home_training_title_text));

        layoutTitleBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locale.US with "yyyy-MM-dd" gives ASCII digits with zero padding, e.g. month 5
                // becomes "05".
                presenter.loadCalendarDetail(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            }
        });

        layoutTitleTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开自定义日期页面
                Intent intent = new Intent(FmTraining.this.getContext(), CustomDateTrainingActivity.class);
                // Request code 1000 is what onActivityResult checks to accept the picked date.
                startActivityForResult(intent, 1000);
            }
        });

        // 构建适配器
        initAdapter();

    }

    /**
     * 创建训练Item列表
     * */
    private void initAdapter() {
        adapter = new ChoiceListAdapter<TrainingCalendarBean>(this.getContext(), trainingList, R.layout.item_training_class_detail_list) {
            @Override
            protected int resolveItemViewType(int position) {
                // One view type only, and no header view, for every row.
                return 0;
            }

            @Override
            protected FrameLayout createHeaderView(Context mContext) {
                return null;
            }

            @Override
            protected void onBindItem(ItemViewHolder holder, TrainingCalendarBean model, int position, List payloads) {
                // The time column shows start and end joined by "-".
                holder.setText2(R.id.tv_training_detail_item_time, model.getStarttime() + "-" +model.getEndtime());
                holder.setText2(R.id.tv_training_detail_item_name, model.getChnname());
                holder.setText2(R.id.tv_training_detail_item_class_type, model.getProductname());
                GzAvatarView veTrainingDetailItem = (GzAvatarView) holder.findView(R.id.cr_training_detail_item);
                veTrainingDetailItem.setImage(model.getPic());
            }
        };
        rvTrainingDetail.setAdapter(adapter);
    }

    /**
     * Reapplied each time the fragment becomes visible, so the status bar matches this tab.
     */
    @Override
    protected void onVisible() {
        //设置状态栏风格
        StatusBarUtil.setColorAndDarkFontInFragment(activity, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The date is used only when the request code, the 3001 result code and a non-null intent
        // all match.
        if (requestCode == 1000 && resultCode == 3001 && data != null) {
            String date = data.getStringExtra("selectDate");
            GzToast.instance(getContext()).show(date);
            layoutTitleTvTitle.setText(date);
        }
    }

    @Override
    public void showCalendarList(com.lzy.okgo.model.Response<String> response) {

    }

    @Override
    public void showCalendarDetail(com.lzy.okgo.model.Response<String> response) {
        GzLog.e("FmTraining", "训练-日历详情\n" + response.body());

        // The refresh indicator is stopped before parsing, so it also stops when the status is an
        // error.
        stopRefresh(page, rvTrainingDetail);
        Gson gson = new Gson();
        Type type = new TypeToken<BaseListWithDataResponse<TrainingCalendarBean>>() {
        }.getType();
        BaseListWithDataResponse<TrainingCalendarBean> trainingBean = gson.fromJson(response.body(), type);
        if (trainingBean.status == 0) {
            hasLoaded = true;
            // With page at 0 or 1 the list is cleared, so the empty branch below fills it with the
            // new entries.
            if (page <= 1) {
                trainingList.clear();
            }
            if (trainingList.isEmpty()) {
                trainingList.addAll(trainingBean.getList());
            } else {
                // If the list still holds items (page above 1), nothing is added and the list is
                // told there is no more, given the current size.
                rvTrainingDetail.setNoMore(trainingList.size());
            }
            adapter.notifyDataSetChanged();
        } else {
            GzToast.instance(getContext()).show(trainingBean.getMessage());
        }
    }

    @Override
    public void onRetry() {
        // A failed request shows a toast and stops the refresh indicator so the list does not stay
        // in its loading state.
        GzToast.instance(getContext()).show(getResString(R.string.loading_data_failed));
        stopRefresh(page, rvTrainingDetail);
    }
}
