/*
 * Receives MsgPresenter's raw message responses and its load failures.
 */
package cn.belriza.android.pt.ui.msg

import com.lzy.okgo.model.Response

interface MsgView {
    fun showMsgList(response: Response<String>?)
    fun showLoadError()
}
