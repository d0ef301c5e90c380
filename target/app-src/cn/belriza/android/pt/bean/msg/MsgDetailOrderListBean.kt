package cn.belriza.android.pt.bean.msg

/**
 * Prices are non-null doubles defaulting to zero, but Quantity is a nullable string.
 */
data class MsgDetailOrderListBean (
    var flagEmpty: Int = 0,
    var pic: String? = "",
    var CHNName :  String? = "",
    var DepartmentName :  String? = "",
    var startTime :  String? = "",
    var realPrice :  Double= 0.0,
    var discAmount :  Double= 0.0,
    var cardName :  String? = "",
    var cardType :  String? = "",
    var price :  Double= 0.0,
    var type :  Int = 0,
    var Quantity: String? = ""
    )
