/*
 * Wraps a training record response. Its data holds a total weight string, a total time int and a
 * list of per-entry records. Each entry carries apparatus, device, date and timing strings, weight
 * and calorie strings, and an int flag. Setters store values as given and getters return them,
 * including the list reference itself, and nothing here derives the totals from the entries.
 */
package cn.belriza.android.pt.bean.track;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

public class AnaerobicExerciseBean extends BaseRespose{

    /**
     * Null until setData runs, so getData can return null and callers must check it before reading
     * totals or entries.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The total weight is a String that needs parsing before arithmetic, while the total time
         * is an int that reads 0 when never set.
         */
        private String allKg;
        private int allTime;

        /**
         * Stored and returned by reference, so adding or removing entries through getList changes
         * this bean's list. The list is null until setList runs.
         */
        private List<ListBean> list;

        public String getAllKg() {
            return allKg;
        }

        public void setAllKg(String allKg) {
            this.allKg = allKg;
        }

        public int getAllTime() {
            return allTime;
        }

        public void setAllTime(int allTime) {
            this.allTime = allTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field except flagEmpty is a String, and Strings start as null. flagEmpty is an int
         * and reads 0 until set.
         */
        public static class ListBean {
            private String apparatusName;
            private String date;
            private String kgCount;
            private String groupTime;
            private String calorie;
            private String deviceNo;
            private String countTime;
            /**
             * The accessor names follow the underscored field names exactly (getAdd_time,
             * setDuration_sec and so on). Renaming a field without its accessors makes the two
             * names diverge.
             */
            private String add_time;
            /**
             * Seconds and minutes are separate Strings with nothing keeping them consistent. A
             * duration_sec of "90" beside a duration_min of "5" is stored without complaint.
             */
            private String duration_sec;
            private String duration_min;
            private int flagEmpty;


            public int getFlagEmpty() {
                return flagEmpty;
            }

            public void setFlagEmpty(int flagEmpty) {
                this.flagEmpty = flagEmpty;
            }

            public String getApparatusName() {
                return apparatusName;
            }

            public void setApparatusName(String apparatusName) {
                this.apparatusName = apparatusName;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getKgCount() {
                return kgCount;
            }

            public void setKgCount(String kgCount) {
                this.kgCount = kgCount;
            }

            public String getGroupTime() {
                return groupTime;
            }

            public void setGroupTime(String groupTime) {
                this.groupTime = groupTime;
            }

            public String getCalorie() {
                return calorie;
            }

            public void setCalorie(String calorie) {
                this.calorie = calorie;
            }

            public String getDeviceNo() {
                return deviceNo;
            }

            public void setDeviceNo(String deviceNo) {
                this.deviceNo = deviceNo;
            }

            public String getCountTime() {
                return countTime;
            }

            public void setCountTime(String countTime) {
                this.countTime = countTime;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getDuration_sec() {
                return duration_sec;
            }

            public void setDuration_sec(String duration_sec) {
                this.duration_sec = duration_sec;
            }

            public String getDuration_min() {
                return duration_min;
            }

            public void setDuration_min(String duration_min) {
                this.duration_min = duration_min;
            }
        }
    }
}
