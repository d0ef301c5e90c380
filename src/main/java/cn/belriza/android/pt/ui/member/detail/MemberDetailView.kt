package cn.belriza.android.pt.ui.member.detail

import com.lzy.okgo.model.Response

/**
 * Callbacks for the member detail screen: the detail reply, the trial-push reply and failure.
 */
interface MemberDetailView {
    fun showDetail(response: Response<String>?)
    fun showPushResult(response: Response<String>?)
    fun showError()
}
