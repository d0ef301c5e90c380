package cn.belriza.android.pt.bean.msg

/**
 * All fields default, so an empty instance needs no arguments.
 */
data class MsgDetailOtherListBean (
    var flagEmpty: Int = 0,
    var coachtype: String? ="",
    var message: String? ="",
    var title:String? = "",
    var content:String? = "",
    var startTime:String? = ""

)
