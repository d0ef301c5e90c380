/*
 * Builds a reusable modal dialog from one inflated layout and configures it through chained calls
 * that each return the same instance. The content area shows one body at a time: the message text,
 * an input field added by input(), or a RecyclerView added by list(). Each of these calls hides
 * the other two through viewsVisibility. Button setters send clicks either to a supplied listener
 * or to dismissal, and btnRightOfInput reads the input field, so input() must come first. play()
 * then shows the dialog unless its Activity is going away.
 */
package cn.belriza.android.pt.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.callback.OnDialogClickListener;
import cn.belriza.android.pt.callback.OnStringResult;
import cn.belriza.android.pt.callback.OnTextViewAction;

/**
 * <p>通用弹框</p>
 */
public class VFmMemberHomeDialog {

    /**
     * Log tag passed to GzLog when show() throws in play().
     */
    private static final String TAG = "GzNorDialog";

    /* 控件 */
    private Dialog dialogBuilder;
    /**
     * Container that input() and list() add their views to at runtime.
     */
    private FrameLayout viewRoot;
    private TextView tvTitle;
    private TextView tvMessage;
    /**
     * Null until input() runs; msg() and play() both cope with that.
     */
    private EditText editText;
    /**
     * Null until list() runs; list() removes the previous instance before adding a new one.
     */
    private RecyclerView dialogListView;
    private View splitLine;
    private View btnsSplitLine;
    private TextView btnLeft;
    private TextView btnRight;

    public static VFmMemberHomeDialog attach(Context ctx) {
        return new VFmMemberHomeDialog(ctx);
    }

    public VFmMemberHomeDialog(Context ctx) {
        dialogBuilder = new Dialog(ctx, R.style.DialogNor);
        // Inflated without a parent view; the dialog becomes its parent in setContentView below.
        View rootParent = LayoutInflater.from(ctx).inflate(R.layout.layout_dialog_alert_normal_description, null);
        this.tvTitle = rootParent.findViewById(R.id.layout_dialog_nor_tv_title);
        viewRoot = rootParent.findViewById(R.id.layout_dialog_nor_view_root);
        this.tvMessage = rootParent.findViewById(R.id.layout_dialog_nor_tv_message);
        btnLeft = rootParent.findViewById(R.id.layout_dialog_nor_btn_left);
        btnRight = rootParent.findViewById(R.id.layout_dialog_nor_btn_right);
        btnsSplitLine = rootParent.findViewById(R.id.layout_dialog_nor_btns_line);
        splitLine = rootParent.findViewById(R.id.layout_dialog_nor_line);
        dialogBuilder.setContentView(rootParent);
        // Not cancelable by default, so the back key does nothing until cancelable(true) is
        // called.
        dialogBuilder.setCancelable(false);
    }

    /**
     * 是否可被取消，默认不能
     */
    public VFmMemberHomeDialog cancelable(boolean cancelable) {
        dialogBuilder.setCancelable(cancelable);
        return this;
    }

    /**
     * 标题
     */
    public VFmMemberHomeDialog title(CharSequence title) {
        // Null or empty text hides the title row instead of showing a blank one.
        if (!TextUtils.isEmpty(title)) {
            if (tvTitle.getVisibility() != View.VISIBLE) tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 标题
     */
    public VFmMemberHomeDialog title(int title) {
        // Resolves a string resource id; an unknown id makes getString throw.
        title(dialogBuilder.getContext().getResources().getString(title));
        return this;
    }

    /**
     * 设置信息,此方法会隐藏输入框
     */
    public VFmMemberHomeDialog msg(CharSequence msg, OnTextViewAction action) {
        // Hides the input field, which stays attached because EditText is a TextView, and hides
        // and detaches any list.
        viewsVisibility(editText, dialogListView);
        if (tvMessage != null) {
            if (!TextUtils.isEmpty(msg)) {
                if (tvMessage.getVisibility() != View.VISIBLE) tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(msg);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
        }
        // The callback gets the message view even when it was hidden for empty text, so the caller
        // can style it further.
        if (action != null) action.onTextView(this.tvMessage);
        return this;
    }

    /**
     * 设置信息，此方法会隐藏输入框
     */
    public VFmMemberHomeDialog msg(int msg, OnTextViewAction action) {
        msg(dialogBuilder.getContext().getResources().getString(msg), action);
        return this;
    }

    /**
     * 设置信息，此方法会隐藏输入框
     */
    public VFmMemberHomeDialog msg(CharSequence msg) {
        return msg(msg, null);
    }

    /**
     * 设置信息,此方法会隐藏输入框
     */
    public VFmMemberHomeDialog msg(int msg) {
        return msg(msg, null);
    }

    /**
     * 右边按钮
     */
    public VFmMemberHomeDialog btnRight(CharSequence text, OnDialogClickListener action) {
        // Empty text hides the right button, but its click handler below is still replaced.
        if (TextUtils.isEmpty(text)) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(text);
            btnRight.setVisibility(View.VISIBLE);
        }
        if (action != null) {
            // With a listener, dismissing is up to that listener; without one, a click simply
            // dismisses.
            btnRight.setOnClickListener(v -> action.onClick(dialogBuilder, v));
        } else {
            btnRight.setOnClickListener(v -> dialogBuilder.dismiss());
        }
        return this;
    }

    /**
     * 右侧按钮，当存在输入框的时候才可用
     */
    public VFmMemberHomeDialog btnRightOfInput(CharSequence text, OnStringResult action) {
        // input() must be called first, otherwise this throws.
        if (editText == null)
            throw new NullPointerException("editText is must be not null!!!");
        btnRight.setText(text);
        btnRight.setOnClickListener(v -> {
            String color = editText.getText().toString();
            // Empty input keeps the dialog open and passes a notice to GzToast; non-empty input
            // dismisses first, then hands the text to the callback.
            if (TextUtils.isEmpty(color)) {
                GzToast.instance(dialogBuilder.getContext()).show("输入不能为空!");
            } else {
                dialogBuilder.dismiss();
                action.onResult(color);
            }
        });
        return this;
    }

    /**
     * 左边按钮,左边按钮没有背景，右边按钮的源文件位置发生改变 {@link R.drawable#selector_nor_dialog_right_btn}
     */
    public VFmMemberHomeDialog btnLeft(CharSequence text, OnDialogClickListener action) {
        if (!TextUtils.isEmpty(text)) {
            btnLeft.setVisibility(View.VISIBLE);
            btnsSplitLine.setVisibility(View.VISIBLE);
            btnLeft.setText(text);
            // With two buttons the right one uses the paired background; with no left text it
            // switches to the single-button background.
            btnRight.setBackgroundResource(R.drawable.selector_nor_dialog_right_btn);
        } else {
            btnLeft.setVisibility(View.GONE);
            btnsSplitLine.setVisibility(View.GONE);
            btnRight.setBackgroundResource(R.drawable.selector_nor_dialog_btnright_single);
        }
        if (action != null) {
            btnLeft.setOnClickListener(v -> action.onClick(dialogBuilder, v));
        } else {
            btnLeft.setOnClickListener(v -> dialogBuilder.dismiss());
        }
        return this;
    }

    /**
     * 新建输入框
     */
    public VFmMemberHomeDialog input(String hint, int len) {
        // Each call creates a new field; a len of 0 or less leaves its length unlimited, as
        // input(hint) does by passing 0.
        editText = new EditText(dialogBuilder.getContext());
        // Height is 38 dp, converted to pixels by ViewUtils.
        editText.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.INSTANCE.dp2px(dialogBuilder.getContext(), 38)));
        editText.setBackgroundColor(Color.WHITE);
        editText.setGravity(Gravity.CENTER);
        editText.setTextColor(dialogBuilder.getContext().getResources().getColor(R.color.color_grey_800));
        editText.setHintTextColor(dialogBuilder.getContext().getResources().getColor(R.color.color_grey_500));
        // setTextSize without a unit uses scaled pixels, so this is 14sp.
        editText.setTextSize(14);
        editText.setHint(hint);
        editText.setSingleLine();
        if (len > 0) editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
        // Hides the message and detaches any list before the field is added to viewRoot.
        viewsVisibility(tvMessage, dialogListView);
        if (editText.getVisibility() != View.VISIBLE) editText.setVisibility(View.VISIBLE);
        this.viewRoot.addView(editText);
        return this;
    }

    /**
     * 新建输入框
     */
    public VFmMemberHomeDialog input(String hint) {
        return input(hint, 0);
    }

    /**
     * @param visible 是否显示
     */
    public VFmMemberHomeDialog splitLine(boolean visible) {
        // Does nothing if the layout lacks the divider view.
        if (splitLine != null)
            splitLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 获取的当前Dialog 的上下文
     */
    public Context getContext() {
        return dialogBuilder == null ? null : dialogBuilder.getContext();
    }

    /**
     * 列表展示
     */
    public VFmMemberHomeDialog list(RecyclerView.Adapter adapter) {
        // Drops the old list so repeated calls leave only one list in viewRoot.
        if (dialogListView != null) viewRoot.removeView(dialogListView);
        dialogListView = new RecyclerView(dialogBuilder.getContext());
        dialogListView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogListView.setLayoutManager(new LinearLayoutManager(dialogBuilder.getContext()));
        dialogListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewsVisibility(tvMessage, editText);
        if (dialogListView.getVisibility() != View.VISIBLE) dialogListView.setVisibility(View.VISIBLE);
        // A null adapter leaves the list empty.
        if (adapter != null) dialogListView.setAdapter(adapter);
        this.viewRoot.addView(dialogListView);
        return this;
    }

    /**
     * 展示弹框,该方法不会重复执行
     */
    public void play() {
        Context con = dialogBuilder.getContext();
        // For a destroyed or finishing Activity the content is cleared and the method returns
        // without showing.
        if (con instanceof Activity) {
            Activity act = (Activity) con;
            if (act.isDestroyed() || act.isFinishing()) {
                title("");
                btnLeft("", null);
                if (editText != null) editText.setText("");
                else msg("");
                return;
            }
        }
        // If no left text was set, this hides the left button, sets its click to dismiss and gives
        // the right button the single-button background.
        if (btnLeft != null && TextUtils.isEmpty(btnLeft.getText().toString().trim())) btnLeft(null, null);
        // Skips show() when the dialog is already visible, so repeated play() calls do not stack.
        if (!dialogBuilder.isShowing()) {
            try {
                dialogBuilder.show();
            } catch (Exception e) {
                GzLog.e(TAG, "play: 弹框异常\n" + e.getMessage());
            }
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        if (dialogBuilder.isShowing()) dialogBuilder.dismiss();
    }

    /**
     * Hides each non-null view; views that are not TextViews, such as the RecyclerView, are also
     * removed from viewRoot, while TextView subclasses such as the EditText stay attached but
     * gone.
     */
    private void viewsVisibility(View... view) {
        if (view.length <= 0) return;
        for (View view1 : view) {
            if (view1 != null) {
                if (view1.getVisibility() != View.GONE) view1.setVisibility(View.GONE);
                if (!(view1 instanceof TextView)) this.viewRoot.removeView(view1);
            }
        }
    }
}
