/*
 * Confirm handler for the debug dialog: it closes the dialog, saves the debug-enable flag in
 * preferences, then kills the current app process.
 */
package cn.belriza.android.pt.ui.search

import android.app.Dialog
import android.view.View

import cn.belriza.android.pt.callback.OnDialogClickListener
import cn.belriza.android.pt.utils.GzSpUtil

/**
 * 描述: Debug模式确认框回调
 */
internal object DebugConfirmListener : OnDialogClickListener {
    override fun onClick(dialog: Dialog?, view: View?) {
        dialog!!.dismiss()
        GzSpUtil.instance().putBoolean("belriza_coach.debug_enable", true)
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
