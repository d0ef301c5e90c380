/*
 * Response holding a coach identifier and that coach's price, both as strings, so any arithmetic
 * on the price requires parsing first.
 */
package cn.belriza.android.pt.bean.member;

import cn.belriza.android.pt.bean.base.BaseRespose;

public class PrivatePriceBean extends BaseRespose {

    private String coachprice;
    private String coachId;

    public String getCoachprice() {
        return coachprice;
    }

    public void setCoachprice(String coachprice) {
        this.coachprice = coachprice;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }
}
