/*
 * Carries a store ranking response; ranked entries can appear both in list and in data.list, each
 * null until set.
 */
package cn.belriza.android.pt.bean.mine.ranking

import cn.belriza.android.pt.bean.base.BaseRespose

data class MineRankingStoreBean(
        var data: MRSBData? = null,
        var list: ArrayList<MRSBList>? = null
) : BaseRespose() {

    /**
     * All fields are nullable Strings; counts and ranks default to "0".
     */
    data class MRSBData(
            var sellCount: String? = "0",
            var sellRank: String? = "0",
            var cleanCount: String? = "0",
            var cleanRank: String? = "0",
            var list: ArrayList<MRSBList>? = null,
            var depName: String? = ""
    )


    data class MRSBList(
            var num: String? = "0",
            var depName: String? = "",
            var sellCount: String? ="0",
            var cleanCount: String? ="0"
    )
}
