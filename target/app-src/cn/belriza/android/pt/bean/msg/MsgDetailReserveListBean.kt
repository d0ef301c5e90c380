package cn.belriza.android.pt.bean.msg

/**
 * weeks:1——7对应周日到周六
 * mobile:手机号
 * coachexId:教练id
 * coachName:教练名称
 * monthDay:日期
 * startTime:开始时间
 */
data class MsgDetailReserveListBean(
    var flagEmpty: Int = 0,
    var coachtype: String? = "",   //教练类型
    var member: String? = "",
    var weeks: String? = "",
    var monthDay: String? = "",
    var type: Int = 0,
    var coachName: String? = "",
    var coachexId: String? = "",
    var numbers: Int = 0,
    var mobile: String? = "",
    var count: String? = "",
    var dates: String? = "",
    var isSure: String? = "",
    var startTime: String? = "",
    var memberId: String? = ""
) {
    fun clzDate(): String {
        val builder = StringBuilder()
        builder.append(this.dates ?: "")
        builder.append(" ")

        // An empty or non-numeric weeks throws NumberFormatException, while null or a value
        // outside 1..7 leaves only the date and a trailing space. Example: dates "05-01" with
        // weeks "2" gives "05-01 周一".
        when (this.weeks?.toInt()) {
            1 -> builder.append("周日")
            2 -> builder.append("周一")
            3 -> builder.append("周二")
            4 -> builder.append("周三")
            5 -> builder.append("周四")
            6 -> builder.append("周五")
            7 -> builder.append("周六")
        }
        return builder.toString()
    }
}
