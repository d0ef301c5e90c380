package cn.belriza.android.pt.ui.member.bodymeasure

import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.base.mvp.BaseModel
import cn.belriza.android.pt.utils.base.mvp.BasePresenter

import com.lzy.okgo.model.Response

/**
 * Presenter that loads body-test history through MeasureModel and forwards the raw reply to the
 * attached MeasureView, skipping the call when no view is attached.
 */
class MeasurePresenter : BasePresenter<MeasureView>() {
    private val model = MeasureModel()

    override fun getModel4Tag(): BaseModel {
        return model
    }

    fun loadHistory(pageNum: Int, memberId: String) {
        model.requestHistory(pageNum, memberId, object : StringResponseCallback() {
            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                // A success callback with isSucceeded false reaches the view neither as history
                // nor as an error.
                if (isSucceeded) mvpView?.showHistory(response)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView?.showError()
            }
        })
    }
}
