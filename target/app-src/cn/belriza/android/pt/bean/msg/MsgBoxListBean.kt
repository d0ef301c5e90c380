package cn.belriza.android.pt.bean.msg

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class MsgBoxListBean(
    var icon: Int = 0,
    var title : String ? = "",
    var message: String ? = "",
    var date: String ? = "",
    var count:Int = 0,
    var type:Int = 0
)
