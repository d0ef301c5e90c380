/*
 * Presenter for the message screens that asks MsgModel for data and hands the raw responses to the
 * attached MsgView. Both load methods build a StringResponseCallback that first runs the base
 * handler, then checks isSucceeded and forwards the response to showMsgList, or reports
 * showLoadError on failure. getModel4Tag exposes the model, whose tag every request carries.
 */
package cn.belriza.android.pt.ui.msg

import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.base.mvp.BaseModel
import cn.belriza.android.pt.utils.base.mvp.BasePresenter

import com.lzy.okgo.model.Response

class MsgPresenter : BasePresenter<MsgView>() {


    private var model: MsgModel = MsgModel()

    override fun getModel4Tag(): BaseModel {
        return model
    }

    fun loadMsgBox() {
        model.loadMsgBox(object : StringResponseCallback() {
            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                // A response that arrives but fails isSucceeded reaches no view method at all.
                if (isSucceeded()) {
                    getMvpView().showMsgList(response)
                }
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                getMvpView().showLoadError()
            }
        })
    }

    fun loadMsgByType(type: Int, page: Int) {
        val callback = object : StringResponseCallback() {
            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isSucceeded()) {
                    getMvpView().showMsgList(response)
                }
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                getMvpView().showLoadError()
            }
        }

        // Types 0 to 4 match the category rows built in MsgBoxActivity. Any other value starts no
        // request and leaves the view untouched.
        when (type) {
            0 -> {
                model.loadReserveMsg(page, callback)
            }
            1 -> {
                model.loadLessonRemindMsg(page, callback)
            }
            2 -> {
                model.loadLessonChangedMsg(page, callback)
            }
            3 -> {
                model.loadOrderMsg(page, callback)
            }
            4 -> {
                model.loadSystemMsg(page, callback)
            }
        }
    }

}
