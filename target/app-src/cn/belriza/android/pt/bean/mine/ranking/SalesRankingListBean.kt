package cn.belriza.android.pt.bean.mine.ranking

/**
 * Rank and count are strings, and nullable despite their defaults.
 */
data class SalesRankingListBean (
    var rank:String ? = "0",
    var avatarUrl:String ? = "",
    var nickName:String ? = "",
    var storeName:String ? = "",
    var count:String ? = "",
    var emptyFlag: Int = 0
)
