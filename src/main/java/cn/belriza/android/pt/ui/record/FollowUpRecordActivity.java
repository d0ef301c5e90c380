/*
 * Screen for writing a follow-up record for a member. It loads selectable labels through
 * FollowUpRecordPresenter, shows them in an AutoFlowLayout, and publishes the typed text together
 * with the names of the selected labels. initViews reads the member id from the launching Intent,
 * attaches the presenter and requests the labels, and the presenter reports back through the
 * FollowUpRecordView callbacks. onLabelsLoaded fills labelList and tagNames together, and
 * publishing reads the flow layout's children by index against tagNames. Adding or deleting a
 * custom label clears the flow layout and reloads the labels, which rebuilds the adapter and its
 * listeners.
 */
package cn.belriza.android.pt.ui.record;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.bean.base.BaseDataRespose;
import cn.belriza.android.pt.bean.base.BaseRespose;
import cn.belriza.android.pt.bean.track.FollowUpRecordLableBean;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzNorDialog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.StatusBarUtil;

import com.lzy.okgo.model.Response;
import com.example.library.AutoFlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FollowUpRecordActivity extends BaseActivityWrapper implements FollowUpRecordView {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.tv_follow_up_record_release)
    TextView tvFollowUpRecordRelease;
    @BindView(R.id.member_follow_up_tags)
    AutoFlowLayout memberFollowUpTags;
    @BindView(R.id.et_follow_up_record)
    EditText etFollowUpRecord;

    /**
     * Labels from the last successful load. Entry i matches tagNames entry i and child i of
     * memberFollowUpTags, but the trailing '+自定义标签' entry in tagNames has no counterpart here.
     */
    private List<FollowUpRecordLableBean.DataBean> labelList = new ArrayList<>();
    private List<String> tagNames = new ArrayList<>();
    private String tagsText;
    private String memberId;
    private String phone;
    /**
     * Holds the last text that passed the length check. It is not cleared when the text becomes
     * too short, so contentValid decides whether it gets sent.
     */
    private String content;
    /**
     * Set by the text watcher, true only while the input holds more than 8 characters, and checked
     * before publishing.
     */
    private Boolean contentValid = false;
    FollowUpRecordPresenter presenter;
    GzNorDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_up_record;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setText(R.string.home_track_tablayout_text_follow_info);


        Intent intent = getIntent();
        // Either extra may be absent, which leaves the field null; memberId is passed unchanged to
        // publishRecord.
        memberId = intent.getStringExtra("belriza_track_member_id");
        phone = intent.getStringExtra("belriza_my_home_phone");

        presenter = new FollowUpRecordPresenter();
        // Attaching before loadLabels gives the presenter this view to deliver its result to.
        presenter.attach(this);
        presenter.loadLabels();

        // The dialog is used only from the tag listeners created in initTagFlow.
        dialog = GzNorDialog.attach(this);

        bindTextWatcher();

    }

    private void bindTextWatcher() {
        etFollowUpRecord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With this check 8 characters is rejected and 9 is accepted.
                if (editable.length() > 8) {
                    contentValid = true;
                    content = editable.toString();
                } else {
                    contentValid = false;
                }
            }
        });

    }

    /**
     * 初始化标签流式布局
     */
    private void initTagFlow() {
        // The adapter reads tagNames by position, so the list must be filled before this runs;
        // onLabelsLoaded calls it after each reload.
        memberFollowUpTags.setAdapter(new com.example.library.FlowAdapter(tagNames) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(FollowUpRecordActivity.this).inflate(R.layout.layout_tag_fm_follow_up_homes, null);
                TextView tagText = (TextView) view.findViewById(R.id.layout_tag_fm_home_text);
                tagText.setText(tagNames.get(position));
                // The placeholder entry gets a dashed-border background that sets it apart from
                // real labels.
                if (tagText.getText().equals("+自定义标签")) {
                    tagText.setBackgroundResource(R.drawable.shape__stroke_dash1_20d38f_radius3);
                }
                return view;
            }
        });


        // 单击跟进标签
        memberFollowUpTags.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {

                // Only the placeholder entry opens the input dialog. It is deselected so it is
                // never collected into the published tags. The dialog caps input at 8 characters
                // and passes it to presenter.addLabel, and the reply arrives in onTagAdded.
                if (tagNames.get(position).equals("+自定义标签")) {
                    view.setSelected(false);
                    dialog.title("自定义标签最多8个字")
                            .input("输入你的标签", 8)
                            .btnLeft(getResString(R.string.media_select_cancel), null)
                            .btnRightOfInput(getResString(R.string.media_select_confirm_s), input -> {
                                saveCustomTag(input);
                            }).play();
                }

            }
            private void saveCustomTag(String input) {
                presenter.addLabel(input);
            }

        });

        memberFollowUpTags.setOnLongItemClickListener(new AutoFlowLayout.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(int position, View view) {
                try {
                    // Only labelType 1 can be deleted; any other type just shows a toast. Any
                    // exception here, such as one from a position past the end of labelList, is
                    // printed and the press is ignored.
                    if (labelList.get(position).getLabelType() == 1) {
                        dialog.title("提示")
                                .msg("是否删除该条自定义标签")
                                .btnLeft(getResString(R.string.media_select_cancel), null)
                                .btnRight(getResString(R.string.media_select_delete), (dialog, v) -> {
                                    deleteTag(position, dialog, v);
                                }).play();
                    } else {
                        GzToast.instance(FollowUpRecordActivity.this).show("非自定义标签不可删除");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            private void deleteTag(int position, Dialog dialog, View v) {
                // Deletes by the label id of the pressed item; the list is refreshed later in
                // onTagDeleted.
                presenter.deleteLabel(labelList.get(position).getLabelId());
                dialog.dismiss();
            }
        });

    }

    @OnClick({R.id.layout_title_btn_back, R.id.tv_follow_up_record_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                this.finish();
                break;
            case R.id.tv_follow_up_record_release:
                // 拼装选中的标签
                StringBuilder tagTextBuilder = new StringBuilder();
                // Walks tagNames and reads the selected state of the flow layout child at the same
                // index, appending each selected name followed by a comma.
                for (int i = 0; i < tagNames.size(); i++) {
                    if (memberFollowUpTags.getChildAt(i).isSelected()) {
                        tagTextBuilder.append(tagNames.get(i));
                        tagTextBuilder.append(",");
                    }
                }
                // Drop the trailing comma, e.g. "A,B," becomes "A,B". When nothing is selected,
                // tagsText is null.
                tagsText = null;
                if (tagTextBuilder.toString().length() > 0) {
                    tagsText = tagTextBuilder.toString().substring(0, tagTextBuilder.toString().length() - 1);
                }


                GzLog.e("FollowUpRecordActivity", tagsText + " : " + memberId + " : " + content);
                // Nothing is sent until the text watcher has marked the input valid; tagsText may
                // still be null when no tag is selected.
                if (!contentValid) {
                    GzToast.instance(this).show("请根据要求输入跟进记录");
                } else {
                    presenter.publishRecord(tagsText, memberId, content);
                }
                break;
        }
    }

    @Override
    public void onLabelsLoaded(Response<String> response) {
        GzLog.e("FollowUpRecordActivity", "onLoaded: 跟进记录标签\n" + response.body());

        new TypeToken<BaseDataRespose<FollowUpRecordLableBean.DataBean>>() {
        }.getType();
        // The body is parsed straight into FollowUpRecordLableBean. Status 0 means success, and
        // any other status shows the server message instead.
        FollowUpRecordLableBean followUpRecordLableBean = new Gson().fromJson(response.body(), FollowUpRecordLableBean.class);
        if (followUpRecordLableBean.status == 0) {
            // 清空原数据
            if (labelList != null || tagNames != null) {
                labelList.clear();
                tagNames.clear();
            }

            // 装入数据
            if (followUpRecordLableBean.getData() != null) {
                labelList.addAll(followUpRecordLableBean.getData());
                for (int i = 0; i < labelList.size(); i++) {
                    tagNames.add(labelList.get(i).getLabelContent());
                }
                // The placeholder is offered only while fewer than 10 labels exist. For example, 9
                // labels give 10 entries with the placeholder last, and 10 labels give no
                // placeholder.
                if (labelList.size() < 10) {
                    tagNames.add("+自定义标签");
                }
                // 初始化标签
                initTagFlow();
            }
        } else {
            GzToast.instance(this).show(followUpRecordLableBean.getMessage());
        }

    }

    @Override
    public void showLoadFailed() {
        // Only a toast is shown; labelList and tagNames keep their previous contents.
        GzToast.instance(this).show(R.string.loading_data_failed);
    }


    @Override
    public void onTagAdded(Response<String> response) {
        BaseRespose baseResponse = new Gson().fromJson(response.body(), BaseRespose.class);
        if (baseResponse.status == 0) {
            GzToast.instance(this).show("添加成功");
            // Clears the current tag views, then reloads the labels so onLabelsLoaded rebuilds
            // tagNames and the adapter, including the new label.
            memberFollowUpTags.clearViews();
            presenter.loadLabels();
        } else {
            GzToast.instance(this).show(baseResponse.message);

        }
    }

    @Override
    public void onTagDeleted(Response<String> response) {

        BaseRespose baseResponse = new Gson().fromJson(response.body(), BaseRespose.class);
        if (baseResponse.status == 0) {
            GzToast.instance(this).show("删除成功");
            // Same refresh as after adding, so labelList, tagNames and the flow layout children
            // line up by index again.
            memberFollowUpTags.clearViews();
            presenter.loadLabels();
        } else {
            GzToast.instance(this).show(baseResponse.message);
        }
    }

    @Override
    public void onRecordPublished(Response<String> response) {
        BaseRespose baseResponse = new Gson().fromJson(response.body(), BaseRespose.class);
        // On success the screen closes. On failure it stays open with the text intact so the user
        // can try again.
        if (baseResponse.status == 0) {
            GzToast.instance(this).show("跟进记录发布成功");
            this.finish();
        } else {
            GzToast.instance(this).show(baseResponse.message);
        }
    }
}
