/*
 * Callbacks RankingPresenter uses to hand ranking responses or failures to its view.
 */
package cn.belriza.android.pt.ui.ranking

import com.lzy.okgo.model.Response

interface RankingView {

    fun onSalesRankingLoaded(response: Response<String>?)

    fun onStoreRankingLoaded(response: Response<String>?)

    fun onRankingError()
}
