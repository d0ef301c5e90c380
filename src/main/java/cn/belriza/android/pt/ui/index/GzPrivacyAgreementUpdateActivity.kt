/*
 * Shows the privacy-agreement update dialog over an otherwise plain layout and turns the user's
 * answer into this activity's result. Agreeing sets RESULT_OK and declining sets RESULT_CANCELED,
 * and the activity finishes right after either one so the caller can read the result.
 */
package cn.belriza.android.pt.ui.index

import android.app.Activity
import android.app.Dialog
import android.view.View

import cn.belriza.android.pt.R
import cn.belriza.android.pt.callback.OnDialogClickListener
import cn.belriza.android.pt.ui.BaseActivityKotWrapper
import cn.belriza.android.pt.utils.GzPrivacyAgreementUpdateDialog

class GzPrivacyAgreementUpdateActivity : BaseActivityKotWrapper() {

    override fun getLayoutId(): Int = R.layout.activity_router

    override fun initPresenter() {
        val dialog = GzPrivacyAgreementUpdateDialog.instance().listen(object : OnDialogClickListener {
            override fun onClick(dialog: Dialog?, v: View?) {
                // A null dialog means the user disagreed
                if (null == dialog) {
                    setResult(Activity.RESULT_CANCELED)
                } else {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        })
        // The dialog opens from initPresenter, and the activity stays open until one of the
        // dialog's buttons calls back.
        dialog.go(this@GzPrivacyAgreementUpdateActivity)
    }

    companion object {

    }

}
