package cn.belriza.android.pt.bean.member

import cn.belriza.android.pt.bean.base.BaseRespose

// 获取-会员详情
data class MemberDetailBean(

        var membervitality: String? = "0", // membervitality 会员活力等级(当前年龄)
        var dailyvalue: String? = "0", // dailyvalue 健身投入
        var memberscore: String? = "0",// memberscore 低碳积分
        var memberstatus: String? = "1",// memberstatus 会员状态(-1.潜在用户,0.跟进中,1.健身中,2.丢失)
        var mobile: String? = "",// mobile 会员手机号码
        var facepic: String? = "",// facepic 头像地址
        var memberType: Int? = -1,// 汇我通中的会员类型,如果是推荐体验的会员则返回1,否则返回0

        var syntest: MDBBodyMeasure? = null,// syntest 会员身体测量数据
        var order: MDBOrder? = null// order 当前订单

) : BaseRespose() {
    // 会员身体测量数据
    data class MDBBodyMeasure(
            var pbf: Double? = null,
            var pbfNum: String? = "",
            var regdate: String? = "",
            var weight: Double? = null,
            var weightNum: String? = "",
            var ffm: Double? = null,
            var ffmNum: String? = ""
    )

    // 当前订单: 剩余天数, 剩余次数
    data class MDBOrder(
            var surplusdays: Int? = 0,
            var surplus: Int? = 0
    )
}
