package cn.belriza.android.pt.bean.mine.perf

/**
 *
 * professtional_tips:销售业绩-会员卡-之列表项实体类
 *
 */
data class SalesPerfMemberCardListBean(
        // 项目状态
        var flagEmpty: Int = 0,
        // 卖课日期
        var regdate: String? = "",
        // 会员姓名
        var CHNName: String? = "",
        // 课程名称
        var mstname: String? = "",
        // 有效期
        var days: Int = 0,
        // 入账金额
        var received: Double = 0.00

)
