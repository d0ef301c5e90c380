/*
 * Holds one month of a member's class attendance under the shared status and message. A data
 * object carries the month's class count, an optional most-booked value and a list of sessions.
 * Each session has its time, class name, coach and calories as text, two int durations in seconds,
 * and a flagEmpty marker that can be set to -1 for a placeholder.
 */
package cn.belriza.android.pt.bean.track;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

/**
 * 会员某月的团操课（或私教课）上课记录
 */

public class SportsGroupExerciseBean extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * sportsCount : 当月上课次数
         * sportsValue : 常预约的课程类型（私教课为常预约时段），可能为空
         */
        private String sportsCount;
        private String sportsValue;
        private List<ListBean> list;

        public String getSportsCount() {
            return sportsCount;
        }

        public String getSportsValue() {
            return sportsValue;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * regdate : 上课时间
             * productName : 课程名
             * chnname : 上课教练
             * calorie : 消耗(kcal)
             * longTime / min : 上课时长(秒)
             * flagEmpty : -1 为空列表占位
             */
            private String regdate;
            private String productName;
            private String chnname;
            private String calorie;
            /**
             * Seconds, so 2700 here is a 45-minute class.
             */
            private int longTime;
            /**
             * Also seconds, read through getMin.
             */
            private int min;
            /**
             * Stays 0 for real sessions unless setFlagEmpty stores -1.
             */
            private int flagEmpty;

            public String getRegdate() {
                return regdate;
            }

            public String getProductName() {
                return productName;
            }

            public String getChnname() {
                return chnname;
            }

            public String getCalorie() {
                return calorie;
            }

            public int getLongTime() {
                return longTime;
            }

            public int getMin() {
                return min;
            }

            public int getFlagEmpty() {
                return flagEmpty;
            }

            public void setFlagEmpty(int flagEmpty) {
                this.flagEmpty = flagEmpty;
            }
        }
    }
}
