package cn.belriza.android.pt.bean.member

// 获取-身体测量数据列表
class MemberBodyMeasureHistoryListBean(

        var flagEmpty: Int = 0,

        var date: String = "",
        var weight: Double = 0.0, // weight 体重 (单位：Kg)
        var gslm: Double = 0.0, // gslm 去脂体重 (单位：Kg)
        var pbf: Double = 0.0,
        var bmi: Double = 0.0,
        var type: Int = 0, // type 测量类型: 0 计划外测量 ;  1 计划内测量
        var testid: String? = ""

)
