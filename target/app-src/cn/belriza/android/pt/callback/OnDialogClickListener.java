package cn.belriza.android.pt.callback;

import android.app.Dialog;
import android.view.View;

/**
 * Called with both the dialog and the clicked view, so one listener can tell buttons apart.
 */
public interface OnDialogClickListener {

    public void onClick(Dialog dialog, View view);
}
