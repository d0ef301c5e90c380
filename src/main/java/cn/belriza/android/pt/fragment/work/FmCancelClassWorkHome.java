/*
 * Shows the workbench list of lessons to deduct, paged in a pull-to-refresh list, and lets the
 * coach call a member or deduct a lesson. initView binds the views and attaches a
 * WorkHomePresenter. The first refresh happens when the fragment becomes visible, and page
 * responses arrive in showWorkList, which replaces or appends rows depending on page. A deduction
 * goes through the presenter, and its result in showActionResult starts a fresh first-page load.
 * page and loadingMore describe the request in flight, so a failed load-more can step the page
 * back.
 */
package cn.belriza.android.pt.fragment.work;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzNorDialog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.SysUtils;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.GzAvatarView;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;
import cn.belriza.android.pt.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 工作台消课列表页面
 */

public class FmCancelClassWorkHome extends BaseLazyFragment
        implements WorkHomeView, XRecyclerView.LoadingListener {
    @BindView(R.id.rv_work_home_cancel_class)
    GzRefreshLayout rvWorkHomeCancelClass;

    private ChoiceListAdapter<WorkProcessedListBean.ListBean> adapter;
    /**
     * The adapter is built on this same list, so clearing or adding here and then calling
     * notifyDataSetChanged is how rows change. After a successful load with no rows, it holds a
     * single placeholder whose flagEmpty is -1.
     */
    private List<WorkProcessedListBean.ListBean> items = new ArrayList<>();

    WorkHomePresenter presenter;
    GzNorDialog dialog;

    private GzLoadingDialog loadingDialog;
    /**
     * Set by the first successful list response. Until then, every onVisible starts a refresh.
     */
    private boolean dataLoaded = false;
    /**
     * Page number of the latest list request, starting at 1: onRefresh resets it, onLoadMore
     * raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending.
     */
    private boolean loadingMore = false;

    public static FmCancelClassWorkHome newInstance() {
        FmCancelClassWorkHome fragment = new FmCancelClassWorkHome();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.layout_fm_cancel_class_work_home;
    }

    @Override
    protected void initView(View view) {
        // Must run before the list field is touched below, because binding is what assigns it.
        ButterKnife.bind(this, view);
        rvWorkHomeCancelClass.setLayoutManager(new LinearLayoutManager(activity));
        rvWorkHomeCancelClass.setHasFixedSize(true);
        rvWorkHomeCancelClass.setLoadingListener(this);
        presenter = new WorkHomePresenter();
        // Attached before any load starts, so that responses can reach this fragment.
        presenter.attach(this);
        dialog = GzNorDialog.attach(getContext());
        loadingDialog = GzLoadingDialog.attach(getContext());
        loadingDialog.cancelable(true);

        setupAdapter();
    }

    /**
     * Written while each row is bound and read straight after for that row's price text, so it
     * only ever holds the current row's total.
     */
    Double totalPrice;

    private void setupAdapter() {
        adapter = new ChoiceListAdapter<WorkProcessedListBean.ListBean>(activity, items, R.layout.item_fm_work_rv_item_list) {

            @Override
            protected void onBindItem(ItemViewHolder holder, final WorkProcessedListBean.ListBean bean, int postion, List payloads) {

                //显示头像
                GzAvatarView itemFmMemberListIvCover = (GzAvatarView) holder.findView(R.id.item_fm_member_list_iv_cover);
                itemFmMemberListIvCover.setImage(bean.getPic());
                //显示文字
                TextView mBtntext = (TextView) holder.findView(R.id.tv_fm_work_rv_item_btn_text);
                holder.setText2(R.id.tv_fm_work_rv_item_memberName, bean.getMember());

                holder.setText2(R.id.tv_fm_work_rv_item_startTime, SysUtils.strToYYMMSS(String.valueOf(bean.getStartTime())));
                //大于一节，就显示“ / 节数”
                if (bean.getCount() > 1) {
                    holder.setText2(R.id.tv_fm_work_rv_item_coachtypeName, bean.getCoachtype() + " / " + bean.getCount() + "节");
                } else {
                    holder.setText2(R.id.tv_fm_work_rv_item_coachtypeName, bean.getCoachtype());
                }
                TextView mCallPhone = (TextView) holder.findView(R.id.btn_work_callPhone);
                // A count of 0 gives 0.0. Otherwise the total is price times count, so a price of
                // 150 with a count of 2 gives 300.0.
                if (bean.getCount() == 0) {
                    totalPrice = 0.0;
                } else {
                    totalPrice = Double.valueOf(bean.getPrice()) * bean.getCount();
                }
                TextView tvFmWorkRvItemNumber = (TextView) holder.findView(R.id.tv_fm_work_rv_item_number);
                tvFmWorkRvItemNumber.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font/helvetica_oblique.woff.ttf"));
                // Formatted in the default locale, which is the same locale whose decimal
                // separator marks the end of the styled span below.
                String strPrice = String.format(Locale.getDefault(), getStringById(R.string.work_home_number_price), totalPrice);
                SpannableString ss1 = new SpannableString(strPrice);
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor(getStringById(R.color.home_color_20d38f)));
                // The text appearance covers index 1 up to the first decimal separator, so the first character
                // and the fraction keep the plain style.
                ss1.setSpan(new TextAppearanceSpan(getContext(), R.style.styleWorkText), 1, strPrice.indexOf(DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The colour span covers the whole string, from index 0 to its length, on top of
                // the partial appearance span.
                ss1.setSpan(fcs, 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFmWorkRvItemNumber.setText(ss1);

                holder.setText2(R.id.tv_fm_work_rv_item_btn_text, "消课");
                //根据onType设置按钮的背景颜色
                if (bean.getOnType() == 0 || bean.getOnType() == 1) {
                    mBtntext.setBackgroundResource(R.drawable.shape_corner10_without_bottom_solid_a9a9a9);
                } else {
                    mBtntext.setBackgroundResource(R.drawable.shape_corner10_without_bottom_solid_20d38f);
                }
                mCallPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A single GzNorDialog is shared by every row, so each click rewrites its
                        // title, message and buttons before showing it.
                        dialog.title("").msg(bean.getMobile())
                                .btnLeft(getStringById(R.string.media_select_cancel), null)
                                .btnRight(getStringById(R.string.media_select_call),
                                        (dialog, confirmView) -> callMemberPhone(bean, dialog, confirmView)
                                ).play();
                    }

                    /**
                     * 拨打会员电话
                     */
                    private void callMemberPhone(WorkProcessedListBean.ListBean bean, Dialog dialog, View confirmView) {
                        // The prompt is dismissed before callPhone, which may either dial or ask
                        // for the permission.
                        dialog.dismiss();
                        callPhone(bean.getMobile());
                    }
                });

                mBtntext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For any onType other than 2, the dialog only shows a notice, and its
                        // right button just closes it.
                        if (bean.getOnType() != 2) {

                            dialog.title("")
                                    .msg(bean.getMember() + " " + getStringById(R.string.work_prompt_now_cancel_class))
                                    .btnLeft("", null)
                                    .btnRight(getStringById(R.string.media_select_copy),
                                            (dialog, confirmView) -> dismissDialog(dialog, confirmView)
                                    ).play();

                        } else {
                            dialog.title("")
                                    .msg("确认 " + bean.getMember() + " 消课")
                                    .btnLeft(getStringById(R.string.media_select_cancel), null)
                                    .btnRight("确定消课",
                                            (dialog, confirmView) -> cancelClass(bean, dialog, confirmView)
                                    ).play();
                        }
                    }

                    private void dismissDialog(Dialog dialog, View confirmView) {
                        dialog.dismiss();
                    }

                    /**
                     * 消课
                     */
                    private void cancelClass(WorkProcessedListBean.ListBean bean, Dialog dialog, View confirmView) {
                        dialog.dismiss();
                        // The loading dialog started next is cancelled in showActionResult or
                        // showError.
                        presenter.deductLesson(bean.getCoachexId());
                        loadingDialog.start();
                    }
                });
            }

            /**
             * 返回条目类型，-1 表示空列表的占位条目
             */
            @Override
            protected int resolveItemViewType(int itemPosition) {
                // The row's flagEmpty becomes the view type, so the placeholder added in
                // showWorkList (-1) is kept apart from real rows.
                return items.get(itemPosition).getFlagEmpty();
            }

            /**
             * 创建列表为空时显示的视图
             */
            @Override
            protected FrameLayout createHeaderView(Context context) {
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal,
                        getStringById(R.string.tip_list_non_data));
            }

        };
        rvWorkHomeCancelClass.setAdapter(adapter);
    }

    @Override
    protected void onVisible() {
        // Only loads until the first success. After that, becoming visible again does not reload;
        // new data comes from pull-to-refresh or a deduction.
        if (!dataLoaded) {
            rvWorkHomeCancelClass.refresh();
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void showWorkList(Response<String> response) {
        stopRefresh(page, rvWorkHomeCancelClass);
        loadingMore = false;
        // The status is checked before any rows are touched. A failed page leaves the list as it
        // is.
        WorkProcessedListBean workProcessedListBean = new Gson().fromJson(response.body(), WorkProcessedListBean.class);
        // A non-zero status shows the server message and steps back a load-more page; items are
        // left untouched.
        if (workProcessedListBean.status != 0) {
            GzToast.instance(activity).show(workProcessedListBean.message);
            if (page > 1) {
                page--;
            }
        } else {
            dataLoaded = true;
            // Page 1 replaces the list and later pages append. For example, a refresh returning 10
            // rows shows 10, and page 2 returning 5 more shows 15.
            if (page == 1) {
                if (!items.isEmpty()) {
                    items.clear();
                }
            }
            items.addAll(workProcessedListBean.getList());
            //列表为空时添加占位条目
            if (items.isEmpty()) {
                WorkProcessedListBean.ListBean bean = new WorkProcessedListBean.ListBean();
                bean.setFlagEmpty(-1);
                items.add(bean);
            } else {
                // Receives the size of this page's results, not the total number of rows shown.
                rvWorkHomeCancelClass.setNoMore(workProcessedListBean.getList().size());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError() {
        loadingDialog.cancel();
        stopRefresh(page, rvWorkHomeCancelClass);
        // Only a failed load-more steps back, so a failed refresh keeps page at 1. For example, if
        // page 3 fails, page returns to 2 and the next onLoadMore asks for 3 again.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        GzToast.instance(activity).show(getStringById(R.string.loading_data_failed));
    }

    @Override
    public void showActionResult(Response<String> response) {
        GzLog.e("FmCancelClassWorkHome", "工作台-消课\n" + response.body());

        loadingDialog.cancel();
        BaseRespose bean = new Gson().fromJson(response.body(), BaseRespose.class);
        // Whatever the status, the server message is shown and the list reloads from page 1, so
        // the deducted row's new state comes from the server.
        if (bean.status == 0) {
            GzToast.instance(getContext()).show(bean.message);
            adapter.notifyDataSetChanged();
        }
        GzToast.instance(getContext()).show(bean.message);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 is what makes showWorkList clear the list before adding rows.
        page = 1;
        presenter.loadCancelledWork(page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. A failed page is rolled back.
        loadingMore = true;
        page++;
        presenter.loadCancelledWork(page);
    }

    public void callPhone(String phoneNum) {
        // ACTION_CALL dials straight away and needs CALL_PHONE, so without it the permission is
        // asked for instead.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1. The method returns without dialing, so nothing is called on this
            // tap.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The member's mobile is put into a tel: URI as it is.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

}
