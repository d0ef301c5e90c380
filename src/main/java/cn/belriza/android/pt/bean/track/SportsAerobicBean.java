/*
 * Holds one month of a member's aerobic exercise under the shared status and message. A single
 * data object carries the month totals and a list of individual sessions. The totals mix types:
 * distance is text and total time is an int in seconds, while every per-session figure is text.
 * Each session entry carries a flagEmpty marker that a screen can set to -1 to stand in for an
 * empty list.
 */
package cn.belriza.android.pt.bean.track;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

/**
 * 会员某月的有氧运动记录
 */

public class SportsAerobicBean extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * allDistance : 当月总里程(米)
         * allTime : 当月运动总时长(秒)
         */
        private String allDistance;
        /**
         * Seconds as an int, so 5400 shows as 90 minutes, or 1.5 hours, after division.
         */
        private int allTime;
        private List<DataMapBean> list;

        public String getAllDistance() {
            return allDistance;
        }

        public int getAllTime() {
            return allTime;
        }

        public List<DataMapBean> getList() {
            return list;
        }

        public static class DataMapBean {
            /**
             * date : 运动时间
             * distance : 里程(米)
             * durationSec : 时长(秒)
             * calorie : 消耗(kcal)
             * averageVelocity : 平均配速(分钟/公里)
             * averageSpeed : 平均速度(公里/小时)
             * flagEmpty : -1 为空列表占位
             */
            private String date;
            private String distance;
            private String durationSec;
            private String calorie;
            private String averageVelocity;
            /**
             * Pace in minutes per km and speed in km per hour are reciprocal views of one run: a
             * pace of "6" matches a speed of "10", since 60 / 6 = 10.
             */
            private String averageSpeed;
            /**
             * Stays 0 for real sessions unless setFlagEmpty stores -1.
             */
            private int flagEmpty;

            public String getDate() {
                return date;
            }

            public String getDistance() {
                return distance;
            }

            public String getDurationSec() {
                return durationSec;
            }

            public String getCalorie() {
                return calorie;
            }

            public String getAverageVelocity() {
                return averageVelocity;
            }

            public String getAverageSpeed() {
                return averageSpeed;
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
