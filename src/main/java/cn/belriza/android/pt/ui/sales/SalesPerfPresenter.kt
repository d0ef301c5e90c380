/*
 * Sits between the view and the model. Each fetch calls the matching model method with a callback
 * that forwards the outcome to the attached view. A success reaches showData only when isSucceeded
 * holds; an error always reaches showError. fetchOverview formats its millisecond times itself
 * because the model's overview call takes strings.
 */
package cn.belriza.android.pt.ui.sales

import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.GzCharTool
import cn.belriza.android.pt.utils.base.mvp.BaseModel
import cn.belriza.android.pt.utils.base.mvp.BasePresenter
import com.lzy.okgo.model.Response

class SalesPerfPresenter : BasePresenter<SalesPerfView>() {

    private val className=javaClass.simpleName

    /**
     * One model per presenter; getModel4Tag hands this same instance to the base class.
     */
    private val model = SalesPerfModel()

    override fun getModel4Tag(): BaseModel {
        return model
    }

    fun fetchOverview(startTime:Long,endTime:Long){
        // The same millisecond-to-seconds truncation as requestList in the model, done here
        // because the model's fetchOverview takes strings.
        val start = GzCharTool.formatSeconds2YMD((startTime * .001).toLong())
        val end = GzCharTool.formatSeconds2YMD((endTime * .001).toLong())
        model.fetchOverview(start, end, object : StringResponseCallback() {
            // The view gets data only when isSucceeded() holds after super.onSuccess runs. Otherwise
            // this branch sends nothing to the view.
            override fun onSuccess(resp: Response<String>?) {
                super.onSuccess(resp)
                if (isSucceeded()) {
                    mvpView.showData(resp)
                }
            }

            // showError is sent on every onError call, with no extra check.
            override fun onError(resp: Response<String>?) {
                super.onError(resp)
                mvpView.showError()
            }
        })
    }

    /**
     * Follows the same callback pattern as fetchOverview. A success that fails isSucceeded calls
     * neither showData nor showError.
     */
    fun fetchMemberSales(page:Int,startTime:Long,endTime:Long){
        model.fetchMemberSales(page,startTime,endTime,object :StringResponseCallback() {
            override fun onSuccess(resp: Response<String>?) {
                super.onSuccess(resp)
                if (isSucceeded()) {
                    mvpView.showData(resp)
                }
            }

            override fun onError(resp: Response<String>?) {
                super.onError(resp)
                mvpView.showError()
            }
        })
    }

    /**
     * Same as fetchMemberSales, but requests type 1 through the model.
     */
    fun fetchPrivateSales(page:Int,startTime:Long,endTime:Long){
        model.fetchPrivateSales(page,startTime,endTime,object :StringResponseCallback() {
            override fun onSuccess(resp: Response<String>?) {
                super.onSuccess(resp)
                if (isSucceeded()) {
                    mvpView.showData(resp)
                }
            }

            override fun onError(resp: Response<String>?) {
                super.onError(resp)
                mvpView.showError()
            }
        })
    }

    /**
     * Same as fetchMemberSales, but requests type 2 through the model.
     */
    fun fetchPrivateClasses(page:Int,startTime:Long,endTime:Long){
        model.fetchPrivateClasses(page,startTime,endTime,object :StringResponseCallback() {
            override fun onSuccess(resp: Response<String>?) {
                super.onSuccess(resp)
                if (isSucceeded()) {
                    mvpView.showData(resp)
                }
            }

            override fun onError(resp: Response<String>?) {
                super.onError(resp)
                mvpView.showError()
            }
        })
    }

}
