/*
 * Holds one page of member records along with paging counts and a block of screening values. total
 * and page are ints, data is the list of member entries, and screenData holds six strings, three
 * named for cards and three for coaches. All types are plain mutable holders that store and return
 * values unchanged. Nothing here checks that the list size matches total or that page lies in
 * range.
 */
package cn.belriza.android.pt.bean.track;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

public class ModuleMemberBean extends BaseRespose{

    /**
     * Both ints read 0 until set, and no relation between them is enforced. For example, total 45
     * with page 9 is stored without any bounds check.
     */
    private int total;
    private int page;

    private ScreenDataBean screenData;

    /**
     * Null until setData runs. getData returns the stored list itself, so changes made through it
     * change this bean.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public ScreenDataBean getScreenData() {
        return screenData;
    }

    public void setScreenData(ScreenDataBean screenData) {
        this.screenData = screenData;
    }

    /**
     * Fields mix ints and Strings: surplusdays and pastdays are Strings, while surplus and
     * surplusdaysStatus are ints. Which accessor is used decides whether the caller gets null or 0
     * for a missing value.
     */
    public static class DataBean {

        /**
         * The upper-case field name carries into its accessors, getSTATUS and setSTATUS.
         */
        private String STATUS;

        private String membersex;
        private String pic;
        private int membertype;
        /**
         * Kept as a String, so leading zeros or a leading plus sign survive unchanged, which an
         * int field would not preserve.
         */
        private String mobile;
        private String pastdays;
        private int coachtype;
        private int expendstatus;
        /**
         * Stored separately from the surplusdays String and never derived from it, so the two can
         * disagree.
         */
        private int surplusdaysStatus;
        private String surplusdays;
        private int surplus;
        private String regdate;
        private String memberId;
        private String membername;
        /**
         * An int that reads 0 when never set, so an unset tag and an explicit 0 look the same.
         */
        private int newMemberTag;
        /**
         * Also starts at 0, and no code here sets it from the other fields.
         */
        private int flagEmpty;



        public int getFlagEmpty() {
            return flagEmpty;
        }

        public void setFlagEmpty(int flagEmpty) {
            this.flagEmpty = flagEmpty;
        }

        public int getCoachtype() {
            return coachtype;
        }

        public void setCoachtype(int coachtype) {
            this.coachtype = coachtype;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public int getNewMemberTag() {
            return newMemberTag;
        }

        public void setNewMemberTag(int newMemberTag) {
            this.newMemberTag = newMemberTag;
        }

        public int getSurplusdaysStatus() {
            return surplusdaysStatus;
        }

        public void setSurplusdaysStatus(int surplusdaysStatus) {
            this.surplusdaysStatus = surplusdaysStatus;
        }

        public String getPastdays() {
            return pastdays;
        }

        public void setPastdays(String pastdays) {
            this.pastdays = pastdays;
        }


        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getMembertype() {
            return membertype;
        }

        public void setMembertype(int membertype) {
            this.membertype = membertype;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMembersex() {
            return membersex;
        }

        public void setMembersex(String membersex) {
            this.membersex = membersex;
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

        public int getExpendstatus() {
            return expendstatus;
        }

        public void setExpendstatus(int expendstatus) {
            this.expendstatus = expendstatus;
        }

        public String getMembername() {
            return membername;
        }

        public void setMembername(String membername) {
            this.membername = membername;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }
    }

    /**
     * Six independent Strings, each null until set. The one/two/three naming imposes no ordering
     * or validation between them.
     */
    public static class ScreenDataBean {

        /**
         * Each coach value is a String, so a numeric value has to be parsed before it can be
         * compared with the others.
         */
        private String threeCoach;
        /**
         * Card values are Strings too, and parsing a null one fails instead of yielding zero.
         */
        private String oneCard;
        private String twoCard;
        private String twoCoach;
        private String threeCard;
        private String oneCoach;

        public String getThreeCoach() {
            return threeCoach;
        }

        public void setThreeCoach(String threeCoach) {
            this.threeCoach = threeCoach;
        }

        public String getOneCard() {
            return oneCard;
        }

        public void setOneCard(String oneCard) {
            this.oneCard = oneCard;
        }

        public String getTwoCard() {
            return twoCard;
        }

        public void setTwoCard(String twoCard) {
            this.twoCard = twoCard;
        }

        public String getTwoCoach() {
            return twoCoach;
        }

        public void setTwoCoach(String twoCoach) {
            this.twoCoach = twoCoach;
        }

        public String getThreeCard() {
            return threeCard;
        }

        public void setThreeCard(String threeCard) {
            this.threeCard = threeCard;
        }

        public String getOneCoach() {
            return oneCoach;
        }

        public void setOneCoach(String oneCoach) {
            this.oneCoach = oneCoach;
        }
    }
}
