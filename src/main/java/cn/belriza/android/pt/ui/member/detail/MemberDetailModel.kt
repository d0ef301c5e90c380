/*
 * Network model for the member detail screen. requestMemberDetail posts the member id, the stored
 * store id and, depending on the flag, the stored coach id, and passes the raw reply to the
 * callback.
 */
package cn.belriza.android.pt.ui.member.detail

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.base.mvp.BaseModel

class MemberDetailModel : BaseModel() {
    /**
     * The coach is sent only for a member of the current coach.
     */
    fun requestMemberDetail(memberId: String, belongsToCurCoach: Boolean, callback: StringResponseCallback) {
        GzOkgo.instance().tips("[会员] 会员详情")
                .tag(tag)
                .params("member", memberId)
                .params("coach", if (belongsToCurCoach) GzSpUtil.instance().userId() else "")
                .params("store", GzSpUtil.instance().storeId())
                .post(AppConfig.getInstance().memberDetailPath, callback)
    }
}
