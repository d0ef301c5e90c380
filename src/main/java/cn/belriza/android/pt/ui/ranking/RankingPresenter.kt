/*
 * Bridges RankingModel and RankingView. Each load runs the model request and forwards the raw
 * response to the view only when the base callback marks it succeeded. Both coach and store loads
 * report network errors through the same onRankingError.
 */
package cn.belriza.android.pt.ui.ranking

import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.base.mvp.BaseModel
import cn.belriza.android.pt.utils.base.mvp.BasePresenter
import com.lzy.okgo.model.Response

class RankingPresenter : BasePresenter<RankingView>() {


    private val model = RankingModel()

    /**
     * Returns the model so the base presenter can use its tag for the requests.
     */
    override fun getModel4Tag(): BaseModel = model

    fun loadCoachRanking(isSaleType: Boolean) {
        model.loadCoachRanking(isSaleType, object : StringResponseCallback() {
            override fun onSuccess(response: Response<String>) {
                super.onSuccess(response)
                // The check comes after super.onSuccess, which settles isSucceeded. Coach results
                // go to onSalesRankingLoaded whatever isSaleType is.
                if (isSucceeded()) {
                    mvpView.onSalesRankingLoaded(response)
                }
            }

            override fun onError(response: Response<String>) {
                super.onError(response)
                mvpView.onRankingError()
            }
        })
    }

    fun loadStoreRanking(isSaleType: Boolean) {
        model.loadStoreRanking(isSaleType, object : StringResponseCallback() {
            override fun onSuccess(response: Response<String>) {
                super.onSuccess(response)
                if (isSucceeded()) {
                    mvpView.onStoreRankingLoaded(response)
                }
            }

            override fun onError(response: Response<String>) {
                super.onError(response)
                mvpView.onRankingError()
            }
        })
    }
}
