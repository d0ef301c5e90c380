/*
 * Wraps one page of workbench entries on top of the shared status and message. Each entry
 * identifies a course consumption by coachexId and carries the member's name, picture and mobile.
 * It also holds a start time in epoch milliseconds, the course name, the lesson count, a text unit
 * price, an onType stage and a flagEmpty marker that can be set for a placeholder.
 */
package cn.belriza.android.pt.bean.work;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

/**
 * 工作台列表（待处理 / 待消课 / 评价）
 */

public class WorkProcessedListBean extends BaseRespose {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * coachexId : 课程消费记录ID，确认/取消/消课时提交
         * member : 会员名
         * pic : 会员头像
         * mobile : 会员手机号
         * startTime : 上课时间，毫秒时间戳
         * coachtype : 课程名
         * count : 节数
         * price : 单节价格
         * onType : 0 未开始，1 上课中，2 已结束
         * flagEmpty : -1 为列表空时的占位条目
         */
        private String coachexId;
        private String member;
        private String pic;
        private String mobile;
        /**
         * A long because 13-digit millisecond values exceed the int maximum of 2147483647.
         */
        private long startTime;
        private String coachtype;
        private int count;
        /**
         * Text, unlike the int count, so a total such as 3 lessons at "150" needs the price parsed
         * first, giving 450.
         */
        private String price;
        /**
         * The stages are ordered, so onType < 2 means the lesson has not ended yet.
         */
        private int onType;
        private int flagEmpty;

        public String getCoachexId() {
            return coachexId;
        }

        public String getMember() {
            return member;
        }

        public String getPic() {
            return pic;
        }

        public String getMobile() {
            return mobile;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getCoachtype() {
            return coachtype;
        }

        public int getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }

        public int getOnType() {
            return onType;
        }

        public int getFlagEmpty() {
            return flagEmpty;
        }

        public void setFlagEmpty(int flagEmpty) {
            this.flagEmpty = flagEmpty;
        }
    }
}
