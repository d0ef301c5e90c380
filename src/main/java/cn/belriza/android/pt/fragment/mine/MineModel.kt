/*
 * Sends the dashboard request as a POST to the configured department-detail path. The request
 * carries the stored user id as empId, the store id as depId and type 0, is tagged with this
 * model's tag, and hands its response to the given callback.
 */
package cn.belriza.android.pt.fragment.mine

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.base.mvp.BaseModel

class MineModel : BaseModel() {
    private val className: String = javaClass.simpleName

    fun requestMineHome(callback: StringResponseCallback) {
        GzOkgo.instance().tips("[我的] 首页").tag(tag)
                .params("empId", GzSpUtil.instance().userId()).params("depId",
                        GzSpUtil.instance().storeId()).params("type", 0).post(AppConfig.getInstance
        ().myDepartmentDetailPath, callback)
    }
}
