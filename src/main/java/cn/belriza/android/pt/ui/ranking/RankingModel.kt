/*
 * Sends the ranking requests through GzOkgo as POST calls and delivers the raw string reply to the
 * caller's callback. Each request is tagged with the model's tag, and isSaleType picks either the
 * sales or the class-consumption endpoint.
 */
package cn.belriza.android.pt.ui.ranking

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.base.mvp.BaseModel

class RankingModel : BaseModel() {

    /**
     * Posts the stored store id together with the current user id as depId and empId.
     */
    fun loadCoachRanking(isSaleType: Boolean, callback: StringResponseCallback) {
        GzOkgo.instance()
                .tips("[排名] [私教] ${if (isSaleType) "销售排名" else "消课排名"}")
                .tag(getTag())
                .params("depId", GzSpUtil.instance().storeId())
                .params("empId", GzSpUtil.instance().userId())
                .post(if (isSaleType) AppConfig.getInstance().rankBySellPath else AppConfig.getInstance().rankByCleanPath, callback)
    }


    /**
     * Store ranking sends only depId, with no employee id.
     */
    fun loadStoreRanking(isSaleType: Boolean, callback: StringResponseCallback) {
        GzOkgo.instance()
                .tips("[排名] [门店] ${if (isSaleType) "销售排名" else "消课排名"}")
                .tag(getTag())
                .params("depId", GzSpUtil.instance().storeId())
                .post(if (isSaleType) AppConfig.getInstance().departmentRankBySellPath else AppConfig.getInstance().departmentRankByCleanPath, callback)
    }

}
