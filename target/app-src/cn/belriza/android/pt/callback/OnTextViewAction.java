package cn.belriza.android.pt.callback;

import android.widget.TextView;

/**
 * Hands a TextView to the implementer so it can apply its own change.
 */
public interface OnTextViewAction {
    public void onTextView(TextView textView);

}
