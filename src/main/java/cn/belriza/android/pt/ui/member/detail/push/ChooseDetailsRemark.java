/*
 * Edits a free-text remark and hands it back to the calling screen. It opens pre-filled from the
 * "remarkF" extra, shows a live "count/50" character counter, and on the title's right button
 * returns the text under "remark" with result code 2; the back button finishes with no result
 * data.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.StatusBarUtil;

import java.util.Locale;

/**
 * <pre>
 *      desc   : 备注
 * </pre>
 */

public class ChooseDetailsRemark extends BaseActivityWrapper implements TextWatcher {


    /**
     * These fields are filled by the ButterKnife.bind call in initViews, so they are null before
     * that call.
     */
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.et_choose_detail_remark)
    EditText etChooseDetailRemark;
    @BindView(R.id.tv_choose_detail_remark_count)
    TextView tvChooseDetailRemarkCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_details_remark;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Fires on every edit, including the setText calls in initViews; typing "hello" shows
        // "5/50". The text shown is only a counter, and nothing in this class stops input past 50.
        tvChooseDetailRemarkCount.setText(String.format(Locale.getDefault(), "%d/50", charSequence.length()));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void initViews() {
        // Must run before any bound field is touched below; it also wires onViewClicked to the
        // right title button.
        ButterKnife.bind(this);
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));

        layoutTitleBtnRight.setTextColor(getResColor(R.color.color_fm_card_val_primary));

        layoutTitleTvTitle.setText(getResString(R.string.remarks));
        layoutTitleBtnRight.setText(getResString(R.string.complete));
        layoutTitleBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The listener is registered before the text is pre-filled, so the setText below already
        // updates the counter; with an empty remark it shows "0/50".
        etChooseDetailRemark.addTextChangedListener(this);

        // The caller must always supply the "remarkF" extra, since its value is compared directly
        // with no absence check.
        Intent intent = getIntent();
        // "remarkF" is the placeholder meaning no remark has been entered yet
        if (!intent.getStringExtra("remarkF").equals("remarkF")){
            etChooseDetailRemark.setText(intent.getStringExtra("remarkF"));
        }else {
            etChooseDetailRemark.setText("");
        }



    }

    @OnClick(R.id.layout_title_btn_right)
    public void onViewClicked() {
        // Builds a fresh result Intent; only the "remark" extra is set, and its value is the
        // current text, possibly empty.
        Intent intent = new Intent();
        intent.putExtra("remark",etChooseDetailRemark.getText().toString());
        // The caller has to read the "remark" extra under result code 2, since no other code is
        // set here.
        setResult(2,intent);
        finish();
    }
}
