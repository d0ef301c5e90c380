package cn.belriza.android.pt.ui.msg

import com.a.a.i.e

interface MsgView {
    /**
     * Both the box summary and the typed lists arrive here as raw responses.
     */
    fun showMsgList(response: e<String>?)
    fun showLoadError()
}
