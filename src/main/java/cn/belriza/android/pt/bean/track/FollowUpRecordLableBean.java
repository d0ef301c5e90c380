/*
 * Wraps the selectable follow-up labels on top of the shared status and message; each label has a
 * text id, its text and an int type.
 */
package cn.belriza.android.pt.bean.track;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

/**
 * 跟进记录标签列表
 */

public class FollowUpRecordLableBean extends BaseRespose {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * labelId : 标签ID
         * labelContent : 标签内容
         * labelType : 0 系统标签，1 自定义标签（可删除）
         */
        private String labelId;
        private String labelContent;
        /**
         * Unlike the id and the text, this is an int, so checks compare it with 0 or 1
         * numerically.
         */
        private int labelType;

        public String getLabelId() {
            return labelId;
        }

        public String getLabelContent() {
            return labelContent;
        }

        public int getLabelType() {
            return labelType;
        }
    }
}
