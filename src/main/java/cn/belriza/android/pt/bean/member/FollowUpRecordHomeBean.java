/*
 * Wraps a member's follow-up records on top of the shared status and message. Each record carries
 * the coach's name and picture, a time, free text and a comma-separated label string. A flagEmpty
 * int can be set to -1 to add a placeholder entry when the list is empty.
 */
package cn.belriza.android.pt.bean.member;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

/**
 * 会员跟进记录列表
 */

public class FollowUpRecordHomeBean extends BaseRespose {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * recordId : 记录ID
         * employeeName / employeePic : 跟进教练
         * regdate : 跟进时间
         * recordcontent : 跟进内容
         * recordlabel : 跟进标签，逗号分隔
         * flagEmpty : -1 为空列表占位
         */
        private String recordId;
        private String employeeName;
        private String employeePic;
        private String regdate;
        private String recordcontent;
        /**
         * One string holds every label, so splitting on commas gives the separate labels; for
         * example, "a,b" yields two.
         */
        private String recordlabel;
        /**
         * A primitive int that stays 0 unless setFlagEmpty changes it, so only an explicit -1
         * marks the filler.
         */
        private int flagEmpty;

        public String getRecordId() {
            return recordId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getEmployeePic() {
            return employeePic;
        }

        public String getRegdate() {
            return regdate;
        }

        public String getRecordcontent() {
            return recordcontent;
        }

        public String getRecordlabel() {
            return recordlabel;
        }

        public int getFlagEmpty() {
            return flagEmpty;
        }

        public void setFlagEmpty(int flagEmpty) {
            this.flagEmpty = flagEmpty;
        }
    }
}
