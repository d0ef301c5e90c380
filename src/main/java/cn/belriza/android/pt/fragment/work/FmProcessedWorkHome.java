package cn.belriza.android.pt.fragment.work;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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
 * Lists the coach's pending appointment requests and lets each one be confirmed, refused or
 * called. pageIndex is 1-based and holds the page last requested, stepped back when a load-more
 * fails.
 */
public class FmProcessedWorkHome extends BaseLazyFragment implements WorkHomeView, XRecyclerView.LoadingListener {

    @BindView(R.id.rv_work_home_processed)
    GzRefreshLayout rvWorkHomeProcessed;
    private int pageIndex;
    /**
     * True while a load-more request is pending.
     */
    private boolean loadingMore = false;
    private ChoiceListAdapter<WorkProcessedListBean.ListBean> processedAdapter;
    WorkHomePresenter processedPresenter;
    private List<WorkProcessedListBean.ListBean> processedList = new ArrayList<>();
    private boolean hasLoaded;
    GzNorDialog confirmDialog;

    private GzLoadingDialog loadingDialog;
    Double totalPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_tobe_processed_work_home;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        rvWorkHomeProcessed.setLayoutManager(new LinearLayoutManager(this.context));
        rvWorkHomeProcessed.setHasFixedSize(true);
        rvWorkHomeProcessed.setLoadingListener(this);

        processedPresenter = new WorkHomePresenter();
        processedPresenter.attach(this);

        confirmDialog = GzNorDialog.attach(getContext());
        loadingDialog = GzLoadingDialog.attach(getContext());
        // The user may dismiss the loading dialog; otherwise it stays up until an operation or
        // request callback cancels it.
        loadingDialog.cancelable(true);

        // Called last because the rows use the presenter and both dialogs created above.
        setupAdapter();
    }

    /**
     * Listeners are set again on every bind, so a recycled row always acts on the bean it
     * currently shows.
     */
    private void setupAdapter() {
        processedAdapter = new ChoiceListAdapter<WorkProcessedListBean.ListBean>(this.context, processedList, R.layout.item_fm_work_rv_processed_list) {
            @Override
            protected void onBindItem(ItemViewHolder holder, WorkProcessedListBean.ListBean bean, int position, List payloads) {

                GzAvatarView gzAvatar = (GzAvatarView) holder.getView(R.id.item_fm_member_list_iv_cover);
                gzAvatar.setImage(bean.getPic());

                holder.setText2(R.id.tv_fm_work_rv_item_memberName, bean.getMember());
                holder.setText2(R.id.tv_fm_work_rv_item_startTime, SysUtils.strToYYMMSS(String.valueOf(bean.getStartTime())));

                TextView btnConfirm = (TextView) holder.getView(R.id.tv_fm_work_rv_item_btn_confirm);
                TextView btnRefuse = (TextView) holder.getView(R.id.tv_fm_work_rv_item_btn_refuse);
                TextView btnCallPhone = (TextView) holder.getView(R.id.btn_work_callPhone);
                // A count above 1 is appended, e.g. "Yoga / 3节"; a count of 0 or 1 shows only the
                // type.
                if (bean.getCount() > 1) {
                    holder.setText2(R.id.tv_fm_work_rv_item_coachtypeName, bean.getCoachtype() + " / " + bean.getCount() + "节");
                } else {
                    holder.setText2(R.id.tv_fm_work_rv_item_coachtypeName, bean.getCoachtype());
                }

                // Total is unit price times count, e.g. 50 × 3 = 150.0. A count of 0 gives 0.0
                // without reading the price.
                if (bean.getCount() != 0) {
                    totalPrice = (Double.valueOf(bean.getPrice())) * (bean.getCount());
                } else {
                    totalPrice = 0.0;
                }

                TextView tv = (TextView) holder.getView(R.id.tv_fm_work_rv_item_number_processed_price);
                tv.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font/helvetica_oblique.woff.ttf"));
                String price = String.format(Locale.getDefault(), getResString(R.string.work_home_number_price), totalPrice);
                SpannableString ss = new SpannableString(price);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(getResString(R.color.home_color_20d38f)));
                // The style span runs from index 1 up to the first decimal separator of the default
                // locale, which the price was formatted in. The colour span covers the whole text.
                ss.setSpan(new TextAppearanceSpan(getContext(), R.style.styleWorkText), 1, price.indexOf(DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(foregroundColorSpan, 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(ss);

                btnCallPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog
                                .title("")
                                .msg(bean.getMobile())
                                .btnLeft(getResString(R.string.media_select_cancel), null)
                                .btnRight(getResString(R.string.media_select_call), (dialog, rootView) -> confirmCall(bean, dialog, rootView))
                                .play();
                    }

                    private void confirmCall(WorkProcessedListBean.ListBean bean, Dialog dialog, View rootView) {
                        // The confirm dialog is dismissed before the dialer starts.
                        dialog.dismiss();
                        callPhone(bean.getMobile());
                    }

                });

                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        confirmDialog
                                .msg("确认 " + bean.getMember() + " 约课")
                                .btnLeft(getResString(R.string.media_select_cancel), null)
                                .btnRight(getResString(R.string.media_select_confirm), (dialog, rootView) -> confirmSchedule(bean, dialog, rootView))
                                .play();
                    }

                    private void confirmSchedule(WorkProcessedListBean.ListBean bean, Dialog dialog, View rootView) {
                        dialog.dismiss();
                        processedPresenter.confirmBooking(bean.getCoachexId());
                        // Only showActionResult, showError or the user cancels this loading
                        // dialog.
                        loadingDialog.start();
                    }
                });

                btnRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog
                                .msg("确认拒绝 " + bean.getMember() + " 约课")
                                .btnLeft(getResString(R.string.media_select_cancel), null)
                                .btnRight(getResString(R.string.media_select_confirm), (dialog, rootView) -> refuseSchedule(bean, dialog, rootView))
                                .play();
                    }

                    private void refuseSchedule(WorkProcessedListBean.ListBean bean, Dialog dialog, View rootView) {
                        dialog.dismiss();
                        processedPresenter.cancelBooking(bean.getCoachexId());
                        loadingDialog.start();
                    }
                });

            }

            // the empty placeholder item carries -1 so the empty view is shown
            @Override
            protected int resolveItemViewType(int pos) {
                return items.get(pos).getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal, getResString(R.string.tip_list_non_data));
            }
        };

        rvWorkHomeProcessed.setAdapter(processedAdapter);
    }

    public static FmProcessedWorkHome newInstance() {
        return new FmProcessedWorkHome();
    }

    /**
     * 重新加载第一页（工作台切回本页时）
     */
    public void reload() {
        if (rvWorkHomeProcessed != null) rvWorkHomeProcessed.refresh();
    }

    @Override
    protected void onVisible() {
        // hasLoaded turns true only on a status-0 response, so a failed first load is retried the
        // next time the page shows.
        if (!hasLoaded) {
            rvWorkHomeProcessed.refresh();
        }
    }

    @Override
    public void showWorkList(Response<String> response) {
        // Stopped before parsing so the refresh indicator ends even when status is non-zero.
        stopRefresh(pageIndex, rvWorkHomeProcessed);
        loadingMore = false;
        WorkProcessedListBean bean = new Gson().fromJson(response.body(), WorkProcessedListBean.class);
        // On a non-zero status the list is left as it was, the message is shown and a load-more
        // page is stepped back.
        if (bean.status != 0) {
            GzToast.instance(context).show(bean.message);
            if (pageIndex > 1) {
                pageIndex--;
            }
            return;
        }
        hasLoaded = true;
        // Page 1 replaces the list, including an earlier empty placeholder. Later pages append.
        if (pageIndex == 1 && !processedList.isEmpty()) {
            processedList.clear();
        }
        processedList.addAll(bean.getList());
        // An empty result becomes one placeholder with flagEmpty -1, which resolveItemViewType turns into
        // the empty view. setNoMore is not called in that case.
        if (processedList.isEmpty()) {
            WorkProcessedListBean.ListBean bean1 = new WorkProcessedListBean.ListBean();
            bean1.setFlagEmpty(-1);
            processedList.add(bean1);
        } else rvWorkHomeProcessed.setNoMore(bean.getList().size());

        processedAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        // Closes any loading dialog left open by confirm or refuse.
        loadingDialog.cancel();
        stopRefresh(pageIndex, rvWorkHomeProcessed);
        if (loadingMore && pageIndex > 1) {
            pageIndex--;
        }
        loadingMore = false;
        GzToast.instance(context).show(getResString(R.string.loading_data_failed));
    }

    /**
     * Whatever the status, page 1 is reloaded so the list matches the server after a confirm or
     * refuse.
     */
    @Override
    public void showActionResult(Response<String> response) {
        loadingDialog.cancel();
        BaseRespose respose = new Gson().fromJson(response.body(), BaseRespose.class);
        if (respose.status == 0) {
            GzToast.instance(getContext()).show(respose.message);
            processedAdapter.notifyDataSetChanged();
        }
        GzToast.instance(getContext()).show(respose.message);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        processedPresenter.loadProcessedWork(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so stopRefresh in the callbacks receives the page just
        // asked for. A failed page is rolled back.
        loadingMore = true;
        pageIndex++;
        processedPresenter.loadProcessedWork(pageIndex);
    }

    @Override
    protected void onInvisible() {
    }

    /**
     * ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE permission at
     * runtime, so without it the permission is asked for instead.
     */
    public void callPhone(String phoneNum) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

}
