package cn.belriza.android.pt.bean.member

// 搜索会员(包含汇我通中的潜在会员)
class MemberSearchListBean(
        var membername: String? = "", // membername 会员姓名(汇我通)
        var mobile: String? = "",
        var memberId: String? = "",// MemberId 会员ID(汇我通)
        var pic: String? = "",
        var coachtype: String? = "" // W,C
)
