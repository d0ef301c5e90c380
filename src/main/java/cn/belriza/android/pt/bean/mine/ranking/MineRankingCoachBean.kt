/*
 * Carries a coach ranking response: a summary in data and ranked entries in list, both null until
 * set, plus whatever BaseRespose holds.
 */
package cn.belriza.android.pt.bean.mine.ranking

import cn.belriza.android.pt.bean.base.BaseRespose

data class MineRankingCoachBean(
        var data: MRCBData? = null,
        var list: ArrayList<MRCBList>? = null
) : BaseRespose(){

        /**
         * Counts are Int and ranks are String, and both default to zero.
         */
        data class MRCBData(
                var sellCount: Int = 0,
                var sellRank: String = "0",
                var cleanRank: String = "0",
                var times: Int = 0,
                var deptName: String? = "",
                var depName: String? = "",
                var chnName: String? = "",
                var pic: String? = ""
        )

        /**
         * Unlike MRCBData, sellCount and times are nullable Strings here, defaulting to empty.
         */
        data class MRCBList(
                var chnName: String? = "",
                var deptName: String? = "",
                var pic: String? = "",
                var coachId: String? = "",
                var depId: String? = "",
                var num: String? = "",
                var sellCount: String? = "",
                var times: String? = ""
        )
}
