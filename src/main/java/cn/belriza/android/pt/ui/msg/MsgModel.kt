/*
 * Builds the network requests for the message screens through GzOkgo, with one method per message
 * category plus one for the summary box. Every request posts the current store id as depId and the
 * current user id as coachId, both read from GzSpUtil when the call is made, and carries this
 * model's tag. The five list methods also send the caller's page number with a fixed page size of
 * 15, and each posts to its own AppConfig path. Responses go straight to the given
 * StringResponseCallback, and parsing and view updates happen in MsgPresenter.
 */
package cn.belriza.android.pt.ui.msg

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.base.mvp.BaseModel

class MsgModel : BaseModel() {


    fun loadMsgBox(callback: StringResponseCallback) {
        // The summary request has no paging parameters, unlike the per-category lists below.
        GzOkgo.instance().tips("[消息] 消息盒子")
            .tag(getTag())
            .params("depId", GzSpUtil.instance().storeId())
            .params("coachId", GzSpUtil.instance().userId())
            .post(AppConfig.getInstance().messageListPath, callback)
    }

    /**
     * page is passed through unchanged, but num is fixed at 15, so a screen that needs more rows
     * must call again with the next page.
     */
    fun loadReserveMsg(page: Int, callback: StringResponseCallback) {
        GzOkgo.instance().tips("[消息] 课程预约")
            .tag(getTag())
            .params("depId", GzSpUtil.instance().storeId())
            .params("coachId", GzSpUtil.instance().userId())
            .params("page", page)
            .params("num", 15)
            .post(AppConfig.getInstance().listByOrderCoursePath, callback)
    }

    fun loadLessonRemindMsg(page: Int, callback: StringResponseCallback) {
        GzOkgo.instance().tips("[消息] 课程提醒")
            .tag(getTag())
            .params("depId", GzSpUtil.instance().storeId())
            .params("coachId", GzSpUtil.instance().userId())
            .params("page", page)
            .params("num", 15)
            .post(AppConfig.getInstance().listByCourseRemindPath, callback)
    }

    fun loadLessonChangedMsg(page: Int, callback: StringResponseCallback) {
        GzOkgo.instance().tips("[消息] 课程变更")
            .tag(getTag())
            .params("depId", GzSpUtil.instance().storeId())
            .params("coachId", GzSpUtil.instance().userId())
            .params("page", page)
            .params("num", 15)
            .post(AppConfig.getInstance().listCourseChangePath, callback)
    }

    fun loadOrderMsg(page: Int, callback: StringResponseCallback) {
        GzOkgo.instance().tips("[消息] 订单消息")
            .tag(getTag())
            .params("depId", GzSpUtil.instance().storeId())
            .params("coachId", GzSpUtil.instance().userId())
            .params("page", page)
            .params("num", 15)
            .post(AppConfig.getInstance().listByPayVoucherPath, callback)
    }

    fun loadSystemMsg(page: Int, callback: StringResponseCallback) {
        GzOkgo.instance().tips("[消息] 系统消息")
            .tag(getTag())
            .params("depId", GzSpUtil.instance().storeId())
            .params("coachId", GzSpUtil.instance().userId())
            .params("page", page)
            .params("num", 15)
            .post(AppConfig.getInstance().listSystemMessagePath, callback)
    }
}
