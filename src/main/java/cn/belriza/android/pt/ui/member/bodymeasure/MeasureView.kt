package cn.belriza.android.pt.ui.member.bodymeasure

import com.lzy.okgo.model.Response

/**
 * Callbacks a presenter uses to deliver body-test history or to report failure.
 */
interface MeasureView {
    fun showHistory(response: Response<String>?)
    fun showError()
}
