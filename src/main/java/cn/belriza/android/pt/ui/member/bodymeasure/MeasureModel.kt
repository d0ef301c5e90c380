/*
 * Network model for a member's body-test history. requestHistory posts one page of the list,
 * tagged with the model's tag, and passes the raw reply to the caller's callback. The page size is
 * fixed in the request.
 */
package cn.belriza.android.pt.ui.member.bodymeasure

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.base.mvp.BaseModel

class MeasureModel : BaseModel() {
    /**
     * One page of 50 body tests of the member, newest first.
     */
    fun requestHistory(pageNum: Int, memberId: String, callback: StringResponseCallback) {
        GzOkgo.instance().tips("[会员] 体测历史")
                .tag(tag)
                .params("member", memberId)
                .params("page", pageNum)
                .params("num", 50)
                .post(AppConfig.getInstance().historyByTestPath, callback)
    }
}
