/*
 * Builds a dialog that asks the user to accept updated terms, saves the answer as a boolean
 * preference and reports it through a listener. Callers chain instance(), listen() and go(). The
 * buttons read the listener only when clicked, so listen must run before a click. Agree passes the
 * dialog and the clicked view, while disagree passes two nulls, and that is how the caller tells
 * the two apart.
 */
package cn.belriza.android.pt.utils

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment

import cn.belriza.android.pt.R
import cn.belriza.android.pt.callback.OnDialogClickListener
import cn.belriza.android.pt.ui.BaseActivity
import cn.belriza.android.pt.ui.web.GzHtmlActivity
import cn.belriza.android.pt.widget.ColorLinkSpan
import cn.belriza.android.pt.widget.GzTextView

class GzPrivacyAgreementUpdateDialog : DialogFragment() {

    /**
     * Null until listen is called. Without a listener, a button still saves the choice and closes
     * the dialog but reports nothing.
     */
    private var listener: OnDialogClickListener? = null

    fun listen(listener: OnDialogClickListener?): GzPrivacyAgreementUpdateDialog {
        this.listener = listener
        return this
    }

    fun go(context: BaseActivity) {
        show(context.supportFragmentManager, "GzPrivacyAgreementUpdateDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context, R.style.DialogNor)

        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_privacy_agreement_update_201912, null, false)
        val cont: GzTextView = view.findViewById(R.id.layout_dialog_privacy_agreement_update_tv_cont_preview)
        val toUser: TextView = view.findViewById(R.id.layout_dialog_privacy_agreement_update_tv_touser)
        val disagree: TextView = view.findViewById(R.id.layout_dialog_privacy_agreement_update_btn_disagree)
        val agree: TextView = view.findViewById(R.id.layout_dialog_privacy_agreement_update_btn_agree)

        // Link movement makes taps on clickable spans in these views run the spans' onClick.
        cont.movementMethod = LinkMovementMethod.getInstance()
        toUser.movementMethod = LinkMovementMethod.getInstance()

        val toUserS = context?.resources?.getString(R.string.tip_privacy_agreement_update_touser)

        val toUserSS = SpannableString(toUserS)
        // Tapping this colored span opens GzHtmlActivity with title and address extras. The span
        // set below covers the 16 characters of the bracketed title, both brackets included.
        val tcLink = object : ColorLinkSpan(Color.parseColor("#81B6FF")) {
            override fun onClick(widget: View) {
                context?.startActivity(Intent(context, GzHtmlActivity::class.java)
                        .putExtra("adsTitle", "用户协议及隐私政策")
                        .putExtra("adsUrl", "http://static.example/h5/protocol/service.html/service.html"))
            }
        }
        // Make the agreement title inside the notice text a clickable link
        toUserSS.setSpan(tcLink, toUserSS.indexOf("《示例站教练用户协议及隐私政策》"), toUserSS.indexOf("《示例站教练用户协议及隐私政策》") + 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        toUser.text = toUserSS

        disagree.setOnClickListener {
            // Returns early when SysUtils.isFastDoubleClick reports true, which skips both the
            // save and the callback.
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener

            // The refusal is saved under this key before the dialog is dismissed and the listener
            // is called.
            GzSpUtil.instance().putBoolean("demo.sp_privacy_agreement_update_201912", false)
            dialog.dismiss()
            // Two nulls signal refusal, and the activity maps them to RESULT_CANCELED.
            listener?.onClick(null, null)
        }
        agree.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener

            GzSpUtil.instance().putBoolean("demo.sp_privacy_agreement_update_201912", true)
            dialog.dismiss()
            // The non-null dialog is what marks agreement for the listener.
            listener?.onClick(dialog, it)
        }

        dialog.setContentView(view)
        // Back and outside taps can't close it, so the only way out is a button that records the
        // choice and calls the listener.
        // Set on the fragment: it hands its own flag to the dialog after this method returns.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object {
        fun instance(): GzPrivacyAgreementUpdateDialog {
            return GzPrivacyAgreementUpdateDialog()
        }
    }

}
