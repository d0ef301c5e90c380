package cn.belriza.android.pt.ui.ranking

import com.a.a.i.e

/**
 * Responses are handed over unparsed. Both loads share onRankingError.
 */
interface RankingView {

    fun onSalesRankingLoaded(e: e<String>?)

    fun onStoreRankingLoaded(e: e<String>?)

    fun onRankingError()
}
