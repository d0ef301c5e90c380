/*
 * Links MineModel to a MineView. loadMineData starts a request with a new ResponseHandle, which
 * forwards the response to showMineData only when the base callback marks it succeeded. On any
 * error it calls showLoadError instead.
 */
package cn.belriza.android.pt.fragment.mine

import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.base.mvp.BaseModel
import cn.belriza.android.pt.utils.base.mvp.BasePresenter
import com.lzy.okgo.model.Response

class MinePresenter : BasePresenter<MineView>() {
    private val model: MineModel = MineModel()
    override fun getModel4Tag(): BaseModel = model
    fun loadMineData() {
        model.requestMineHome(ResponseHandle())
    }

    private inner class ResponseHandle : StringResponseCallback() {
        override fun onSuccess(response: Response<String>?) {
            super.onSuccess(response)
            if (isSucceeded) {
                mvpView.showMineData(response)
            }
        }

        override fun onError(response: Response<String>?) {
            super.onError(response)
            mvpView.showLoadError()
        }
    }
}
