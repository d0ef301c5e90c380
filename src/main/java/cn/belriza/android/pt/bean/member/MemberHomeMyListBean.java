/*
 * Carries a page of member rows from the server together with total and page counters, and
 * overrides the status accessors to work on the inherited status field. Each DataBean row
 * describes one member. Some of its fields have setters, while the layered-row fields have only
 * getters.
 */
package cn.belriza.android.pt.bean.member;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

/**
 * 首页的具体数据返回Bean
 */
public class MemberHomeMyListBean extends BaseRespose {

    /**
     * Public and also exposed through accessors, so direct field writes and setter calls change
     * the same state.
     */
    public List<DataBean> data;
    public int total;
    public int page;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Reads the inherited status field directly; setStatus below writes it directly, whatever the
     * parent's own accessors do.
     */
    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One member entry; all fields start as null or 0 until set.
     */
    public static class DataBean {
        private String pastdays;
        private String memberId;

        private String pic;
        private String membername;


        private int expendstatus;

        /**
         * An int here, while the shop row type keeps surplusdays as a String, so values cannot be
         * copied between the two without conversion.
         */
        private int surplusdays;
        private int surplus;
        private int sumstatus;
        private int st;
        private int empty;

        /**
         * Kept as a string, unlike the int status fields around it.
         */
        private String experienceStatus;

        /**
         * Layered rows only: membersex, surplusdaysStatus ("1" = membership ends soon),
         * newMemberTag ("1" = new member) and memberLayerName (沉睡/小白/资深/重度/超重度会员).
         */
        private String membersex;
        private String surplusdaysStatus;
        private String newMemberTag;
        private String memberLayerName;

        /**
         * These four have getters but no setters. Only code that writes the private fields
         * directly can fill them; otherwise they stay null.
         */
        public String getMembersex() {
            return membersex;
        }

        public String getSurplusdaysStatus() {
            return surplusdaysStatus;
        }

        public String getNewMemberTag() {
            return newMemberTag;
        }

        public String getMemberLayerName() {
            return memberLayerName;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }
        /**
         * Declared after its accessors; field order in Java has no effect on behaviour.
         */
        private String regdate;


        public String getExperienceStatus() {
            return experienceStatus;
        }

        public void setExperienceStatus(String experienceStatus) {
            this.experienceStatus = experienceStatus;
        }

        public int getEmpty() {
            return empty;
        }

        public void setEmpty(int empty) {
            this.empty = empty;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public int getSumstatus() {
            return sumstatus;
        }

        public void setSumstatus(int sumstatus) {
            this.sumstatus = sumstatus;
        }

        public int getSt() {
            return st;
        }

        public void setSt(int st) {
            this.st = st;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public int getSurplusdays() {
            return surplusdays;
        }

        public void setSurplusdays(int surplusdays) {
            this.surplusdays = surplusdays;
        }

        public String getPastdays() {
            return pastdays;
        }

        public void setPastdays(String pastdays) {
            this.pastdays = pastdays;
        }

        /**
         * Alias of getMemberId. Both getters read the same memberId field, and setMember and
         * setMemberId both write it.
         */
        public String getMember() {
            return memberId;
        }

        public void setMember(String member) {
            this.memberId = member;
        }

        public int getExpendstatus() {
            return expendstatus;
        }

        public void setExpendstatus(int expendstatus) {
            this.expendstatus = expendstatus;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMembername() {
            return membername;
        }

        public void setMembername(String membername) {
            this.membername = membername;
        }
    }

}
