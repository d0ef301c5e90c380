package cn.belriza.android.pt.bean.mine.perf

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
class SalesPerfCoachListBean(
// 状态
        var flagEmpty: Int = 0,
// 卖课日期
        var regdate: String? = "",
// 会员姓名
        var CHNName: String? = "",
// 课程名称
        var coachtype: String? = "",
// 节数
        var buynum: Int = 0,
// 入账金额
        var received: Double = 0.00

)
