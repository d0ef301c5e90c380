/*
 * Sends the POST that fetches one page of a member's track entries, with the store id, member id,
 * page, a fixed page size of 15 and the type, and hands the reply to the given callback.
 */
package cn.belriza.android.pt.fragment.member.track

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.base.mvp.BaseModel

class TrackModel : BaseModel() {
    fun requestTrackList(type: Int, page: Int, memberId: String, callback: StringResponseCallback) {
        GzOkgo.instance().tips("[轨迹] 示例轨迹")
                .tag(tag)
                .params("store", GzSpUtil.instance().storeId())
                .params("member", memberId)
                .params("page", page)
                .params("num", 15)
                .params("type", when (type) {
                    0 -> "0"
                    1 -> "1"
                    else -> ""
                })
                .post(AppConfig.getInstance().memberOrderListPath, callback)
    }
}
