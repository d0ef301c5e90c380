/*
 * Shows a paged list of follow-up records for one member, and lets the user open the record
 * screen, call the member, or delete a record with a long press. initView binds the views,
 * attaches a FollowUpRecordPresenter, reads the member id and phone from the host activity's
 * intent and builds the adapter. The refresh layout calls onRefresh and onLoadMore, which set
 * pageIndex and ask the presenter for that page. The presenter answers through onRecordsLoaded,
 * onLoadFailed or onRecordDeleted, and these callbacks share pageIndex, records and dataLoaded. A
 * successful delete reloads page 1.
 */
package cn.belriza.android.pt.fragment.track.record;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.BaseListAdapter;
import cn.belriza.android.pt.adapter2.ChoiceListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.base.BaseRespose;
import cn.belriza.android.pt.bean.member.FollowUpRecordHomeBean;
import cn.belriza.android.pt.fragment.BaseLazyFragment;
import cn.belriza.android.pt.ui.record.FollowUpRecordActivity;
import cn.belriza.android.pt.utils.GzNorDialog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.GzAvatarView;
import cn.belriza.android.pt.widget.flow_tag.FlowTagLayout;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;
import cn.belriza.android.pt.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts both as the presenter's view and as the refresh list's loading listener, so pull-to-refresh
 * and paging both go through onRefresh and onLoadMore here.
 */
public class FmFollowUpRecordHome extends BaseLazyFragment implements FollowUpRecordView, XRecyclerView.LoadingListener {


    @BindView(R.id.gzfr_follow_record)
    GzRefreshLayout      gzfrFollowRecord;
    @BindView(R.id.tv_follow_up_home)
    TextView             tvFollowUpHome;
    @BindView(R.id.tv_follow_up_call)
    TextView             tvFollowUpCall;
    @BindView(R.id.ll_edit_record)
    LinearLayout         llEditRecord;
    /**
     * Starts at 1. onRefresh resets it to 1 and onLoadMore increments it before requesting, so it
     * holds the page of the request in flight.
     */
    private int                      pageIndex = 1;
    /**
     * Set only after a response with status 0, so onVisible keeps starting a refresh until
     * one load succeeds.
     */
    private boolean                  dataLoaded = false;
    /**
     * Read from the host activity's intent in initView. It is sent with every page request and
     * forwarded when FollowUpRecordActivity is started.
     */
    private String                   memberId;
    /**
     * Read from the same intent. It is forwarded to FollowUpRecordActivity and is the number that
     * callPhone dials.
     */
    private String                   memberPhone;
    /**
     * Shared with the adapter and changed in place, so the list shows the changes only after
     * notifyDataSetChanged. After a load that leaves it empty, it holds one placeholder whose
     * flagEmpty is -1.
     */
    private List<FollowUpRecordHomeBean.DataBean> records = new ArrayList<>();
    private ChoiceListAdapter<FollowUpRecordHomeBean.DataBean> adapter;
    /**
     * A single dialog instance is reused for every long-press delete prompt.
     */
    private GzNorDialog dialog;

    private FollowUpRecordPresenter presenter;

    /**
     * The arguments bundle is empty. The member data comes from the activity intent instead.
     */
    public static FmFollowUpRecordHome newInstance() {
        FmFollowUpRecordHome fragment = new FmFollowUpRecordHome();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_follow_up_record_home;
    }

    @Override
    protected void initView(View view) {
        // Must run before the fields below are used, because it fills gzfrFollowRecord and the
        // text views.
        ButterKnife.bind(this, view);
        gzfrFollowRecord.setLayoutManager(new LinearLayoutManager(activity));
        gzfrFollowRecord.setHasFixedSize(true);
        gzfrFollowRecord.setLoadingListener(this);

        // The presenter has to be attached before onRefresh or onLoadMore runs, since both call it
        // without a null check.
        presenter = new FollowUpRecordPresenter();
        presenter.attach(this);

        dialog = GzNorDialog.attach(getContext());

        // getStringExtra returns null for a missing extra, so without these extras memberId and
        // memberPhone stay null and are passed on as null.
        memberId = getActivity().getIntent().getStringExtra("belriza_track_member_id");
        memberPhone = getActivity().getIntent().getStringExtra("belriza_my_home_phone");
        initAdapter();
    }

    private void initAdapter() {
        adapter = new ChoiceListAdapter<FollowUpRecordHomeBean.DataBean>(activity, records,
                R.layout.item_fm_follow_up_record_home) {
            @Override
            protected void onBindItem(ItemViewHolder holder, final FollowUpRecordHomeBean.DataBean record,
                             int position, List payloads) {
                GzAvatarView ivAvatar = (GzAvatarView) holder.getView(R.id.item_fm_follow_up_record_avatar);
                ivAvatar.setImage(record.getEmployeePic());
                holder.setText2(R.id.item_fm_follow_up_record_name, record.getEmployeeName());
                holder.setText2(R.id.item_fm_follow_up_record_data, record.getRegdate());
                holder.setText2(R.id.item_fm_follow_up_record_info, record.getRecordcontent());

                FlowTagLayout flowTagLayout = (FlowTagLayout) holder.getView(R.id.item_fm_follow_up_tags);
                BaseListAdapter<String> tagAdapter;
                // recordlabel holds comma-separated tags. For example, "gym,diet" gives two tags,
                // while "gym" with no comma stays a one-element array.
                String eventlabel = record.getRecordlabel();
                // An empty or null label hides the tag layout.
                if (!TextUtils.isEmpty(eventlabel)) {
                    flowTagLayout.setVisibility(View.VISIBLE);
                    String[] lables = new String[]{eventlabel};
                    if (eventlabel.contains(",")) {
                        lables = eventlabel.split(",");
                    }
                    tagAdapter = new BaseListAdapter<String>(context, Arrays.asList(lables),
                            R.layout.layout_tag_fm_follow_up_home) {
                        @Override
                        public void onBindItem(ItemViewHolder holder, String data, int position) {
                            TextView textView = (TextView) holder.findView(R.id.layout_tag_fm_home_text);
                            // Margins of 6dp left and right and 12dp top are converted to pixels
                            // and set again each time a tag is bound.
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                            layoutParams.leftMargin = ViewUtils.INSTANCE.dp2px(context, 6f);
                            layoutParams.rightMargin = ViewUtils.INSTANCE.dp2px(context, 6f);
                            layoutParams.topMargin = ViewUtils.INSTANCE.dp2px(context, 12f);
                            textView.setLayoutParams(layoutParams);
                            // An empty piece, such as the middle of "a,,b", still gets a tag, but
                            // with empty text.
                            StringBuilder tag = new StringBuilder();
                            if (!TextUtils.isEmpty(data)) {
                                tag.append(data);
                            }
                            textView.setText(tag);
                        }
                    };
                    flowTagLayout.setAdapter(tagAdapter);
                } else {
                    flowTagLayout.setVisibility(View.GONE);
                }

                // A new listener is installed on every bind and captures the record bound at that
                // time, so the delete applies to the record shown in that row.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {
                        // The prompt asks whether to delete this follow-up record. Only the right
                        // button leads to deleteRecord.
                        dialog.title("提示")
                                .msg("是否删除该条跟进记录")
                                .btnLeft(getResString(R.string.media_select_cancel), null)
                                .btnRight(getResString(R.string.media_select_delete), (dialog, view) -> deleteRecord(record, dialog, view)).play();
                        return false;
                    }

                    // Dismisses the dialog passed in by the button callback, then asks the
                    // presenter to delete the record by id. The list changes only when
                    // onRecordDeleted reports success.
                    private void deleteRecord(FollowUpRecordHomeBean.DataBean
                                                      event, Dialog dialog, View v) {
                        dialog.dismiss();
                        presenter.deleteFollowUpRecord(event.getRecordId());
                    }
                });
            }

            @Override
            protected int resolveItemViewType(int position) {
                // The view type comes from each item's flagEmpty, so the -1 placeholder can get a
                // different view type from real records.
                return items.get(position).getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                // Builds the no-data view from the empty-list icon and the no-data text string.
                return ViewUtils.INSTANCE.addListEmptyView(context,
                        R.mipmap.icon_empty_list_normal,
                        getResString(R.string.tip_list_non_data));
            }
        };
        gzfrFollowRecord.setAdapter(adapter);
    }

    @Override
    protected void onVisible() {
        if (!dataLoaded) {
            //刷新开始加载数据
            gzfrFollowRecord.refresh();
        }
    }

    @Override
    protected void onInvisible() {

    }

    @OnClick({R.id.tv_follow_up_home, R.id.tv_follow_up_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_follow_up_home:
                // The member id and phone are passed on under the same keys this fragment reads
                // them from.
                startActivity(new Intent(activity, FollowUpRecordActivity.class)
                        .putExtra("belriza_track_member_id", memberId)
                        .putExtra("belriza_my_home_phone", memberPhone));
                break;
            case R.id.tv_follow_up_call:
                callPhone(memberPhone);
                break;
            default:
                break;
        }
    }

    /**
     * The call starts only if CALL_PHONE is already granted. Otherwise the method only requests
     * the permission with request code 1 and places no call.
     */
    public void callPhone(String phoneNum) {

        //判断是否已有拨打电话权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(phoneIntent);
        }
    }

    @Override
    public void onRecordsLoaded(com.lzy.okgo.model.Response<String> response) {
        // Stops the loading indicator before the body is parsed, so it ends whatever the status
        // turns out to be.
        stopRefresh(pageIndex, gzfrFollowRecord);
        FollowUpRecordHomeBean recordBean = new Gson().fromJson
                (response.body(), FollowUpRecordHomeBean.class);
        // A non-zero status shows the server message and undoes the increment made by onLoadMore.
        // For example, a failed request for page 3 leaves pageIndex at 2, so the next load-more
        // asks for page 3 again; page 1 is never lowered. records is left as it was.
        if (recordBean.status != 0) {
            GzToast.instance(activity).show(recordBean.message);
            if (pageIndex > 1) {
                pageIndex--;
            }
            return;
        }
        dataLoaded = true;
        // Page 1 replaces the list and later pages append to it. Because the list is cleared only
        // on success, a failed refresh keeps the old records on screen.
        if (pageIndex == 1 && !records.isEmpty()) {
            records.clear();
        }
        records.addAll(recordBean.getData());
        // Reached only when the list was cleared or already empty and the page brought no data.
        // The placeholder gives the adapter one item to show as empty.
        if (records.isEmpty()) {
            FollowUpRecordHomeBean.DataBean dataDay = new FollowUpRecordHomeBean.DataBean();
            dataDay.setFlagEmpty(-1);
            records.add(dataDay);
        } else {
            // Receives the size of this page only, not the total number of records.
            gzfrFollowRecord.setNoMore(recordBean.getData().size());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecordDeleted(com.lzy.okgo.model.Response<String> response) {
        BaseRespose respose = new Gson().
                fromJson(response.body(), BaseRespose.class);
        // On success the list is reloaded from page 1 through onRefresh, and the deleted record
        // disappears once that page arrives.
        if (respose.status == 0) {
            GzToast.instance(activity).show("删除成功");
            onRefresh();
        } else {
            GzToast.instance(activity).show("删除失败" + respose.message);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadFailed() {
        // Rolls back the same way as a non-zero status. For example, a failure while loading page
        // 2 returns pageIndex to 1, and records is left untouched.
        stopRefresh(pageIndex, gzfrFollowRecord);
        if (pageIndex > 1) {
            pageIndex--;
        }
        GzToast.instance(activity).show(getResString(R.string.loading_data_failed));
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 before requesting. onRecordsLoaded then clears the old records because
        // pageIndex is 1.
        pageIndex = 1;
        presenter.getFollowUpRecords(memberId, pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Increments before requesting. onRecordsLoaded and onLoadFailed roll the increment back
        // if the request does not succeed.
        pageIndex++;
        presenter.getFollowUpRecords(memberId, pageIndex);
    }
}
