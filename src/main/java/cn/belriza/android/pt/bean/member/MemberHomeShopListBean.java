/*
 * Carries the shop-level list of member rows for the home screen. Each DataBean row holds a
 * member's id, name and picture, day counters, coach type and a status string, all behind getter
 * and setter pairs.
 */
package cn.belriza.android.pt.bean.member;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

/**
 * 首页的门店数据返回Bean
 */
public class MemberHomeShopListBean extends BaseRespose {
    /**
     * Private, unlike the public list in the personal-list response, so it is reached only through
     * getData and setData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String pastdays;
        private String regdate;
        /**
         * coachtype and surplus are ints that default to 0 when unset.
         */
        private int coachtype;
        private int surplus;
        private String pic;

        private int expendstatus;
        private String memberId;
        /**
         * A String here but an int in the personal-list row, so parse it before any numeric
         * comparison.
         */
        private String surplusdays;
        private String membername;
        private int empty;


        /**
         * Upper-case name exposed through getSTATUS and setSTATUS. It is a separate field from any
         * status the outer response inherits.
         */
        private String STATUS;

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public int getExpendstatus() {
            return expendstatus;
        }

        public void setExpendstatus(int expendstatus) {
            this.expendstatus = expendstatus;
        }

        public String getPastdays() {
            return pastdays;
        }

        public void setPastdays(String pastdays) {
            this.pastdays = pastdays;
        }

        public int getEmpty() {
            return empty;
        }

        public void setEmpty(int empty) {
            this.empty = empty;
        }

        public int getCoachtype() {
            return coachtype;
        }

        public void setCoachtype(int coachtype) {
            this.coachtype = coachtype;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getSurplusdays() {
            return surplusdays;
        }

        public void setSurplusdays(String surplusdays) {
            this.surplusdays = surplusdays;
        }

        /**
         * The accessor capitalises Name while the field is membername, so the bean property is
         * memberName rather than membername.
         */
        public String getMemberName() {
            return membername;
        }

        public void setMemberName(String membername) {
            this.membername = membername;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
