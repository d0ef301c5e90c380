package cn.belriza.android.pt.bean.mine

/**
 *
 * professtional_tips:懒人数据
 *
 */
class MineHomeDataBean (
        var deptName: String? = "",
        // 周洗护单数
        var cleanCount: String? = "0",
        // 周卖课单数
        var sellCount: String? = "0",
        var totalPrice: Double = 0.00,
        // 周卖课业绩
        var sellPrice: Double = 0.00,
        // 周洗护业绩
        var cleanPrice: Double = 0.00,
        // 财务入账会员卡提成
        var memberPrice: Double = 0.00,
        // 课程园排行
        var sellRank: String? = "0",
        // 洗护师排行
        var cleanRank: String? = "0"
)
