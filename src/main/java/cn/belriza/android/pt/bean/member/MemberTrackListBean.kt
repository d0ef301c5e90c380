package cn.belriza.android.pt.bean.member

// 相等性只比较记录的年份和月份
class MemberTrackListBean(

        var flagEmpty: Int = 0,

        var regYear: Int = 0,
        var regMonth: Int = 0,

        var type: Int = 0,// type 0.力盟 1.电子志愿 2.PAR-Q 3. 体质体能 4.感觉 5.使用体验 6.购卡支付 7.赠卡 8. 私教课续约 9.全球学员课表 10.体测 11.自由训练 12.心动计划  17.续费(通用卡,私教课) 18.跟进安排 19.会员升级，20-22.爱的咕咕鸡 23. 完善会员信息 24.保存预约 25.保存分析报告 26.发送邀请函
        var regdate: String? = "", // regdate 记录时间的中文描述 regdate=1月23日 16:00; 注:当type=10时 regdate=1月23日
        var productName: String? = "",// productName 商品名称
        var pic: String? = "", // pic 商品图片链接
        var activatedate: String? = "", // activatedate 课卡生效时间

        var isExpiry: String? = "",
        var memberShipType: String? = "", // memberShipType 课卡类型(左下角)
        var expirydate: String? = "", // expirydate 课卡到期时间(右下角)
        var buynum: String? = "", // buynum 课卡购买课时
        var surplusnum: String? = "", // surplusnum 课卡剩余课时
        var productType: String? = "" // productType 1.通用卡 2.私教课

) {
    /**
     * Records with different type, regdate or product in the same regYear and regMonth compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        // Needs the exact same runtime class, so a subclass instance never equals this one, and
        // null gives false.
        if (other != null && javaClass == other.javaClass) {
            return regYear == (other as MemberTrackListBean).regYear
                    && regMonth == other.regMonth
        }
        return false
    }

    override fun hashCode(): Int {
        return 31 * regYear + regMonth
    }
}
