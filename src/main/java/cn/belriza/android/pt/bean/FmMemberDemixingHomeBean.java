/*
 * Holds member-count snapshots for three periods. Each period has its own nested holder type
 * carrying a month, a year, a total member count and five per-category counts. DataBean groups the
 * three period holders, and callers reach each one through its getter. Every type is a plain
 * mutable holder: setters store the value as given and getters return it. Nothing validates,
 * derives or cross-checks fields, so keeping them consistent is up to whoever fills them.
 */
package cn.belriza.android.pt.bean;

import cn.belriza.android.pt.bean.base.BaseRespose;

public class FmMemberDemixingHomeBean extends BaseRespose{

    /**
     * Each of the three period references stays null until its setter runs. A caller reading
     * counts must null-check the period holder first, or the count getter call will throw a
     * NullPointerException.
     */
    public static class DataBean {

        /**
         * The three periods use three distinct types with identical fields, so a LastMapBean
         * cannot be assigned to beforeLastMap or nowMap. Moving data between periods has to be
         * done field by field.
         */
        private LastMapBean lastMap;

        private BeforeLastMapBean beforeLastMap;

        private NowMapBean nowMap;

        private int empty;


        /**
         * Returns the stored holder itself, not a copy, so changing a count through the returned
         * object also changes what this DataBean holds.
         */
        public LastMapBean getLastMap() {
            return lastMap;
        }

        public void setLastMap(LastMapBean lastMap) {
            this.lastMap = lastMap;
        }

        public BeforeLastMapBean getBeforeLastMap() {
            return beforeLastMap;
        }

        public void setBeforeLastMap(BeforeLastMapBean beforeLastMap) {
            this.beforeLastMap = beforeLastMap;
        }

        public NowMapBean getNowMap() {
            return nowMap;
        }

        public void setNowMap(NowMapBean nowMap) {
            this.nowMap = nowMap;
        }

        /**
         * All eight fields are ints that start at 0. A count that was never set therefore reads
         * the same as a real count of zero.
         */
        public static class LastMapBean {
            private int seniorMember;
            /**
             * Month and year are separate ints with no range check, so setMonth(13) or setYear(-1)
             * is stored exactly as given.
             */
            private int month;
            private int heavyMember;
            private int year;
            private int superHeavyMember;
            /**
             * The total is stored on its own and is not tied to the five category counts. For
             * example, raising noviceMember from 2 to 5 leaves memberCount at whatever it was, so
             * any sum check must be done by the caller.
             */
            private int memberCount;
            private int noviceMember;
            private int sleepMember;

            public int getSeniorMember() {
                return seniorMember;
            }

            public void setSeniorMember(int seniorMember) {
                this.seniorMember = seniorMember;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getHeavyMember() {
                return heavyMember;
            }

            public void setHeavyMember(int heavyMember) {
                this.heavyMember = heavyMember;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public int getSuperHeavyMember() {
                return superHeavyMember;
            }

            public void setSuperHeavyMember(int superHeavyMember) {
                this.superHeavyMember = superHeavyMember;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }

            public int getNoviceMember() {
                return noviceMember;
            }

            public void setNoviceMember(int noviceMember) {
                this.noviceMember = noviceMember;
            }

            public int getSleepMember() {
                return sleepMember;
            }

            public void setSleepMember(int sleepMember) {
                this.sleepMember = sleepMember;
            }
        }

        /**
         * Has the same eight int fields and accessors as LastMapBean but is a separate type, so
         * changes to one field set must be repeated in the other two to keep the three periods
         * alike.
         */
        public static class BeforeLastMapBean {
            private int seniorMember;
            /**
             * Like the other periods, month and year are unchecked ints, and both read 0 until
             * set.
             */
            private int month;
            private int heavyMember;
            private int year;
            private int superHeavyMember;
            private int memberCount;
            private int noviceMember;
            private int sleepMember;

            public int getSeniorMember() {
                return seniorMember;
            }

            public void setSeniorMember(int seniorMember) {
                this.seniorMember = seniorMember;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getHeavyMember() {
                return heavyMember;
            }

            public void setHeavyMember(int heavyMember) {
                this.heavyMember = heavyMember;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public int getSuperHeavyMember() {
                return superHeavyMember;
            }

            public void setSuperHeavyMember(int superHeavyMember) {
                this.superHeavyMember = superHeavyMember;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }

            public int getNoviceMember() {
                return noviceMember;
            }

            public void setNoviceMember(int noviceMember) {
                this.noviceMember = noviceMember;
            }

            public int getSleepMember() {
                return sleepMember;
            }

            public void setSleepMember(int sleepMember) {
                this.sleepMember = sleepMember;
            }
        }

        /**
         * Same field set as the other two period types. Every int starts at 0, so a snapshot whose
         * setters were never called reports zero members in every category.
         */
        public static class NowMapBean {
            private int seniorMember;
            private int month;
            private int heavyMember;
            private int year;
            private int superHeavyMember;
            /**
             * Stored independently of the category fields, and no setter here updates it, so it
             * can disagree with their sum.
             */
            private int memberCount;
            private int noviceMember;
            private int sleepMember;

            public int getSeniorMember() {
                return seniorMember;
            }

            public void setSeniorMember(int seniorMember) {
                this.seniorMember = seniorMember;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getHeavyMember() {
                return heavyMember;
            }

            public void setHeavyMember(int heavyMember) {
                this.heavyMember = heavyMember;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public int getSuperHeavyMember() {
                return superHeavyMember;
            }

            public void setSuperHeavyMember(int superHeavyMember) {
                this.superHeavyMember = superHeavyMember;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }

            public int getNoviceMember() {
                return noviceMember;
            }

            public void setNoviceMember(int noviceMember) {
                this.noviceMember = noviceMember;
            }

            public int getSleepMember() {
                return sleepMember;
            }

            public void setSleepMember(int sleepMember) {
                this.sleepMember = sleepMember;
            }
        }
    }
}
