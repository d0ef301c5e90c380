/*
 * Carries a sports overview: four share values, a total sports time, weekly and monthly arrival
 * counts, and four per-category detail holders. Each detail holder stores a count, a time and a
 * value. Every value is a String, including ones that read as numbers, so arithmetic or comparison
 * needs the caller to parse first. All types are plain mutable holders: setters store what they
 * receive and getters return it unchanged, and anything never set reads as null.
 */
package cn.belriza.android.pt.bean.member;

import cn.belriza.android.pt.bean.base.BaseRespose;

public class FmSportsOverviewBean extends BaseRespose{

    /**
     * The four scale strings and the four detail holders pair up by name (aerobic, anaerobic,
     * curriculum, coach), but no code links them. A scale is never computed from its holder's
     * count, time or value.
     */
    public static class DataBean {

        /**
         * Shares are Strings, so "0.25" must go through Double.parseDouble to become 0.25 before
         * use. Parsing a null or non-numeric value fails with an exception rather than yielding
         * zero.
         */
        private String aerobicScale;
        private String anaerobicScale;
        private String curriculumScale;
        private String coachScale;


        /**
         * Held as its own String and not summed from the four holders' sportsTime values, so it
         * can differ from their total.
         */
        private String allSportsTime;

        /**
         * Detail holder fields are interleaved with the count strings in the declaration order,
         * but that order has no effect on behaviour here. Each holder reference is null until set.
         */
        private AnaerobicDataBean anaerobicData;
        /**
         * The weekly and monthly arrival counts are independent Strings. Nothing checks that the
         * week figure is no larger than the month figure.
         */
        private String weekArrivedCount;

        private AerobicDataBean aerobicData;

        private CurriculumDataBean curriculumData;
        private String monthArrivedCount;

        private CoachDataBean coachData;

        public String getAerobicScale() {
            return aerobicScale;
        }

        public void setAerobicScale(String aerobicScale) {
            this.aerobicScale = aerobicScale;
        }

        public String getAnaerobicScale() {
            return anaerobicScale;
        }

        public void setAnaerobicScale(String anaerobicScale) {
            this.anaerobicScale = anaerobicScale;
        }


        public String getCurriculumScale() {
            return curriculumScale;
        }

        public void setCurriculumScale(String curriculumScale) {
            this.curriculumScale = curriculumScale;
        }

        public String getCoachScale() {
            return coachScale;
        }

        public void setCoachScale(String coachScale) {
            this.coachScale = coachScale;
        }

        public String getAllSportsTime() {
            return allSportsTime;
        }

        public void setAllSportsTime(String allSportsTime) {
            this.allSportsTime = allSportsTime;
        }

        /**
         * Returns the stored holder reference, so setting sportsCount on the result changes this
         * DataBean's anaerobic data directly.
         */
        public AnaerobicDataBean getAnaerobicData() {
            return anaerobicData;
        }

        public void setAnaerobicData(AnaerobicDataBean anaerobicData) {
            this.anaerobicData = anaerobicData;
        }

        public String getWeekArrivedCount() {
            return weekArrivedCount;
        }

        public void setWeekArrivedCount(String weekArrivedCount) {
            this.weekArrivedCount = weekArrivedCount;
        }

        public AerobicDataBean getAerobicData() {
            return aerobicData;
        }

        public void setAerobicData(AerobicDataBean aerobicData) {
            this.aerobicData = aerobicData;
        }

        public CurriculumDataBean getCurriculumData() {
            return curriculumData;
        }

        public void setCurriculumData(CurriculumDataBean curriculumData) {
            this.curriculumData = curriculumData;
        }

        public String getMonthArrivedCount() {
            return monthArrivedCount;
        }

        public void setMonthArrivedCount(String monthArrivedCount) {
            this.monthArrivedCount = monthArrivedCount;
        }

        public CoachDataBean getCoachData() {
            return coachData;
        }

        public void setCoachData(CoachDataBean coachData) {
            this.coachData = coachData;
        }

        /**
         * Three String fields that start as null. A count of "12" needs parsing, for example with
         * Integer.parseInt, before it can be added to another count.
         */
        public static class AnaerobicDataBean {
            private String sportsCount;
            private String sportsTime;
            private String sportsValue;

            public String getSportsCount() {
                return sportsCount;
            }

            public void setSportsCount(String sportsCount) {
                this.sportsCount = sportsCount;
            }

            public String getSportsTime() {
                return sportsTime;
            }

            public void setSportsTime(String sportsTime) {
                this.sportsTime = sportsTime;
            }

            public String getSportsValue() {
                return sportsValue;
            }

            public void setSportsValue(String sportsValue) {
                this.sportsValue = sportsValue;
            }
        }

        /**
         * Same shape as AnaerobicDataBean but a distinct type, so an aerobic holder cannot be
         * passed where an anaerobic one is expected.
         */
        public static class AerobicDataBean {
            private String sportsCount;
            private String sportsTime;
            private String sportsValue;

            public String getSportsCount() {
                return sportsCount;
            }

            public void setSportsCount(String sportsCount) {
                this.sportsCount = sportsCount;
            }

            public String getSportsTime() {
                return sportsTime;
            }

            public void setSportsTime(String sportsTime) {
                this.sportsTime = sportsTime;
            }

            public String getSportsValue() {
                return sportsValue;
            }

            public void setSportsValue(String sportsValue) {
                this.sportsValue = sportsValue;
            }
        }

        /**
         * Same three String fields as the other detail holders. A change to one holder's fields
         * has to be repeated in all four to keep them alike.
         */
        public static class CurriculumDataBean {
            private String sportsCount;
            private String sportsTime;
            private String sportsValue;

            public String getSportsCount() {
                return sportsCount;
            }

            public void setSportsCount(String sportsCount) {
                this.sportsCount = sportsCount;
            }

            public String getSportsTime() {
                return sportsTime;
            }

            public void setSportsTime(String sportsTime) {
                this.sportsTime = sportsTime;
            }

            public String getSportsValue() {
                return sportsValue;
            }

            public void setSportsValue(String sportsValue) {
                this.sportsValue = sportsValue;
            }
        }

        /**
         * Fourth holder with the same count, time and value Strings, each null until its setter
         * runs.
         */
        public static class CoachDataBean {
            private String sportsCount;
            private String sportsTime;
            private String sportsValue;

            public String getSportsCount() {
                return sportsCount;
            }

            public void setSportsCount(String sportsCount) {
                this.sportsCount = sportsCount;
            }

            public String getSportsTime() {
                return sportsTime;
            }

            public void setSportsTime(String sportsTime) {
                this.sportsTime = sportsTime;
            }

            public String getSportsValue() {
                return sportsValue;
            }
            /**
             * Stores the given String as is, including null or an empty string, with no trimming
             * or format check.
             */
            public void setSportsValue(String sportsValue) {
                this.sportsValue = sportsValue;
            }
        }
    }
}
