/*
 * Builds a Dialog from an inflated alert layout with a title, a message, left and right buttons,
 * and a frame that can hold an added EditText or RecyclerView. Callers chain title, msg, input or
 * list, and the button setters, then call play to show the dialog. Each content setter hides the
 * other content views through viewsVisibility. That helper only hides the message and the input
 * box, because both are TextViews, but it also removes the list from the frame. The dialog starts
 * non-cancelable, and play hides the left button when its text is blank.
 */
package cn.belriza.android.pt.utils;

import android.annotation.SuppressLint;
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

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.callback.OnDialogClickListener;
import cn.belriza.android.pt.callback.OnStringResult;
import cn.belriza.android.pt.callback.OnTextViewAction;

/**
 * <pre>
 * Description : 通用 Dialog
 * </pre>
 */

@SuppressLint( "SetTextI18n" )
public class GzNorDialog
{
    private static final String TAG = "GzNorDialog";
    /**
     * The one dialog this builder owns. Its context is used for resources and for the views that
     * input() and list() create.
     */
    private Dialog dialogBuilder;

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btnLeft;
    private TextView btnRight;
    /**
     * Stays null until input() creates it; btnRightOfInput throws while it is null.
     */
    private EditText editText;
    private View btnsSplitLine;
    private View splitLine;

    private FrameLayout viewRoot;
    /**
     * Stays null until list() creates it. It is replaced and detached on each new list() call.
     */
    private RecyclerView dialogListView;

    public static GzNorDialog attach( Context mContext )
    {
        return new GzNorDialog( mContext );
    }



    public GzNorDialog( Context mContext )
    {
        dialogBuilder = new Dialog( mContext, R.style.DialogNor );
        View viewBody = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_alert_normal, null);
        tvTitle = viewBody.findViewById(R.id.layout_dialog_nor_tv_title);
        viewRoot = viewBody.findViewById(R.id.layout_dialog_nor_view_root);
        tvMessage = viewBody.findViewById(R.id.layout_dialog_nor_tv_message);
        btnLeft = viewBody.findViewById(R.id.layout_dialog_nor_btn_left);
        btnRight = viewBody.findViewById(R.id.layout_dialog_nor_btn_right);

        btnsSplitLine = viewBody.findViewById(R.id.layout_dialog_nor_btns_line);
        splitLine = viewBody.findViewById(R.id.layout_dialog_nor_line);

        dialogBuilder.setContentView( viewBody  );
        // Back key and outside touches do not close the dialog unless cancelable(true) is called.
        dialogBuilder.setCancelable( false );
    }

    public GzNorDialog cancelable( boolean isCancel)
    {
        dialogBuilder.setCancelable( isCancel );
        return this;
    }

    /**
     * 设置标题内容
     *
     * @param title 内容
     */
    public GzNorDialog title(CharSequence title ) {
        // A null or empty title sets the view to GONE so it takes no space.
        if (!TextUtils.isEmpty(title)){
            if (tvTitle.getVisibility() != View.VISIBLE){
                tvTitle.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(title);
        }else {
            tvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    public GzNorDialog title( @StringRes int titleId){
        title(dialogBuilder.getContext().getResources().getString(titleId));
        return this;
    }

    /**
     * 设置提示内容
     *
     * @param msg 内容
     */
    public GzNorDialog msg(CharSequence msg , OnTextViewAction onTextViewAction)
    {
        // Hides any input box and detaches any list, because the message takes their place in the
        // content area.
        viewsVisibility(editText, dialogListView);
        if (tvMessage != null){
            if (!TextUtils.isEmpty(msg)){
                if (tvMessage.getVisibility() != View.VISIBLE){
                    tvMessage.setVisibility(View.VISIBLE);
                }
                tvMessage.setText(msg);
            }else{
                tvMessage.setVisibility(View.GONE);
            }
        }

        // The message view is handed to onTextViewAction after its text is set, so callers can
        // style it or add spans. This also happens when msg was empty and the view is hidden.
        if (onTextViewAction != null)onTextViewAction.onTextView(tvMessage);
        return this;
    }


    public GzNorDialog msg(@StringRes int msgId, OnTextViewAction onTextViewAction){
        msg(dialogBuilder.getContext().getResources().getString(msgId), onTextViewAction);
        return this;
    }


    public GzNorDialog msg(CharSequence msg){
        return msg(msg, null);
    }



    public GzNorDialog msg(@StringRes int msgID) {
        return msg(msgID, null);
    }

    /**
     * 右边按钮点击监听
     */
    public GzNorDialog btnRight( CharSequence text, OnDialogClickListener onDialogClickListener){
        if (TextUtils.isEmpty(text)){
            btnRight.setVisibility(View.GONE);
        }else {
            btnRight.setText(text);
            btnRight.setVisibility(View.VISIBLE);
        }
        if (onDialogClickListener != null){
            // The listener gets the dialog and the clicked view and has to dismiss the dialog
            // itself if it wants that. Without a listener, a click just dismisses.
            btnRight.setOnClickListener(view -> onDialogClickListener.onClick(dialogBuilder, view));
        }else{
            btnRight.setOnClickListener(view -> dialogBuilder.dismiss());
        }
        return this;
    }


    /**=====    当自定义 View 需要向Dialog交互， 实时输入数据时=============*/

    public GzNorDialog btnRightOfInput(CharSequence text , OnStringResult onStringResult){
        // input() must be called before this method, or it throws.
        if (editText == null){
            throw new NullPointerException("editText is must be not null!!!");
        }
        btnRight.setText(text);
        btnRight.setOnClickListener(view -> {
            String input = editText.getText().toString();
            // Empty input shows a toast and keeps the dialog open. Non-empty input dismisses the
            // dialog first and then passes the text to onStringResult.
            if (TextUtils.isEmpty(input)){
                GzToast.instance(dialogBuilder.getContext()).show("输入不能为空!");
            }else{
                dialogBuilder.dismiss();
                onStringResult.onResult(input);
            }
        });
        return this;
    }

    /**
     * 左边按钮监听
     */
    public GzNorDialog btnLeft(CharSequence text, OnDialogClickListener onDialogClickListener){
        // With left text, both buttons and the divider between them show, and the right button
        // uses the paired background. Without it, the left button and divider are hidden and the
        // right button gets the single-button background.
        if( !TextUtils.isEmpty(text)) {
            btnLeft.setVisibility(View.VISIBLE);
            btnsSplitLine.setVisibility(View.VISIBLE);
            btnLeft.setText(text);
            btnRight.setBackgroundResource(R.drawable.selector_nor_dialog_right_btn);
        }else{
            btnLeft.setVisibility(View.GONE);
            btnsSplitLine.setVisibility(View.GONE);
            btnRight.setBackgroundResource(R.drawable.selector_nor_dialog_btnright_single);
        }
        if (onDialogClickListener != null){
            btnLeft.setOnClickListener(view -> onDialogClickListener.onClick(dialogBuilder, view));
        }else{
            btnLeft.setOnClickListener(view -> dialogBuilder.dismiss());
        }
        return this;
    }
    //============== 特殊处理交互 =================================================================================================================================================

    /**
     * 简单输入框-显示
     * @param maxLength 最大输入长度
     * @param inputHint 输入框提示
     */
    public GzNorDialog input(String inputHint, int maxLength ){

        editText = new EditText(dialogBuilder.getContext());
        // Full width and 38dp high, converted to pixels for the dialog's display.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewUtils.INSTANCE.dp2px(dialogBuilder.getContext(),38f));
        editText.setLayoutParams(layoutParams);
        editText.setBackgroundColor(Color.WHITE);
        editText.setGravity(Gravity.CENTER);
        editText.setTextColor(                  dialogBuilder.getContext().getResources().getColor(R.color.color_grey_800));
        editText.setHintTextColor(              dialogBuilder.getContext().getResources().getColor(R.color.color_grey_500));
        editText.setTextSize(14);
        editText.setHint(inputHint);
        editText.setSingleLine();
        // A maxLength of 0 or less applies no length filter; input(hint) passes 0.
        if (maxLength >0){
            editText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLength) });
        }
        // Hides the message and detaches any list so the input box is the visible content.
        viewsVisibility(tvMessage, dialogListView);
        if (editText.getVisibility() != View.VISIBLE){
            editText.setVisibility(View.VISIBLE);
        }

        viewRoot.addView(editText);
        return this;
    }

    /**
     * 简单输入框-显示
     * @param inputHint 输入框提示
     */
    public GzNorDialog input( String inputHint ){
        return input( inputHint, 0 );
    }

    /**
     * 分割线
     */
    public GzNorDialog splitLine( boolean isShow){
        if (splitLine != null)splitLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }


    public Context getContext(){
        return (dialogBuilder == null) ? null: dialogBuilder.getContext();
    }



    public GzNorDialog list( RecyclerView.Adapter adapter ){

        // Detaches a list added earlier so repeated calls do not stack lists in the frame.
        if (dialogListView != null ){
            viewRoot.removeView(dialogListView);
        }

        dialogListView = new RecyclerView(dialogBuilder.getContext());
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialogListView.setLayoutParams(layoutParams);
        dialogListView.setLayoutManager(new LinearLayoutManager(dialogBuilder.getContext()));

        // 超出范围无反馈效果
        dialogListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Hides the message and any input box; the EditText stays attached to the frame but is
        // GONE.
        viewsVisibility(tvMessage, editText );
        if (dialogListView.getVisibility() != View.VISIBLE){
            dialogListView.setVisibility(View.VISIBLE);
        }

        // A null adapter leaves the list empty but still adds it to the frame.
        if (adapter != null){
            dialogListView.setAdapter(adapter);
        }

        viewRoot.addView(dialogListView);
        return this;
    }



    /**
     * 展示窗口
     */
    public void play()
    {
        Context mContext = dialogBuilder.getContext();
        if ( mContext instanceof Activity ) {
            Activity activity = ( Activity ) mContext;
            // If the Activity is finishing or destroyed, play hides the title and left button,
            // clears the input text or message, and returns without showing.
            if ( activity.isDestroyed() || activity.isFinishing() ) {
                title("");
                btnLeft("", null);
                if (editText != null){
                    editText.setText("");
                }else{
                    msg("");
                }

                return;
            }
        }
        // Whitespace-only or unset left text goes through btnLeft(null, null), which hides that
        // button and divider and gives the right button the single-button background.
        if (btnLeft != null && TextUtils.isEmpty(btnLeft.getText().toString().trim())){
            btnLeft(null, null);
        }
        if (!dialogBuilder.isShowing()){
            // Exceptions from show() are logged and swallowed, so play does not throw from this
            // step.
            try {
                dialogBuilder.show();
            } catch ( Exception exception ) {
                GzLog.e( TAG, "play: 弹框异常\n"+exception.getMessage() );
            }
        }
    }

    /**
     * 隐藏
     */
    public void hide(){
        if ( dialogBuilder.isShowing() )dialogBuilder.dismiss();
    }


    private void viewsVisibility( View... views )
    {
        if ( views.length <= 0 )return;
        for ( View view : views ) {
            if ( view != null ) {
                if ( view.getVisibility() != View.GONE )view.setVisibility( View.GONE );
                // EditText extends TextView, so the input box is only hidden here and stays in
                // viewRoot. Non-TextView views, such as the RecyclerView, are also removed from
                // viewRoot.
                if ( !( view instanceof TextView ) )viewRoot.removeView( view );
            }
        }
    }

}
