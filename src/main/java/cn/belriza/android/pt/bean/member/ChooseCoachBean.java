/*
 * Wraps a list of coach entries on top of the shared status and message. Each entry carries an id,
 * a name and a cover picture as text, plus an int marker that a list screen can set to turn an
 * entry into a placeholder.
 */
package cn.belriza.android.pt.bean.member;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

/**
 * 门店教练列表（推私教体验课时选择教练）
 */

public class ChooseCoachBean extends BaseRespose {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * appstyleId : 教练ID
         * product_name : 教练名
         * coverPic : 教练头像
         * empty : -1 为列表空时的占位条目
         */
        private String appstyleId;
        private String product_name;
        private String coverPic;
        /**
         * A primitive int, so it stays 0 unless setEmpty changes it; setEmpty(-1) marks a filler
         * item.
         */
        private int empty;

        public String getAppstyleId() {
            return appstyleId;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public int getEmpty() {
            return empty;
        }

        public void setEmpty(int empty) {
            this.empty = empty;
        }
    }
}
