package cn.belriza.android.pt.bean.mine.perf

/**
 * Plain class, not data class: rows with equal fields still compare unequal.
 */
class SalesPerfCoachCleanListBean(
// 状态
        var flagEmpty: Int = 0,
// 卖课日期
        var regdate: String? = "",
// 会员姓名
        var member: String? = "",
// 课程名称
        var coachtype: String? = "",
// 节数
        var times: Int = 0,
// 入账金额
        var countPrice: Double = 0.00

)
