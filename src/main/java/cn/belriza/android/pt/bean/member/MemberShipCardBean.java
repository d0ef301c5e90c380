/*
 * Wraps a store's membership card products on top of the shared status and message. Each card's
 * name, validity, leave days, price and type code are text, so a type such as "4" is compared as a
 * string. flagEmpty is the only writable field and is used to mark a placeholder.
 */
package cn.belriza.android.pt.bean.member;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

/**
 * 门店会籍卡商品列表
 */

public class MemberShipCardBean extends BaseRespose {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * productId : 商品ID
         * productName : 卡名
         * vilidity : 有效期（天）
         * memberleave : 可请假天数
         * price : 价格
         * memberShipType : 1 月卡，2 季卡，3 半年卡，4 年卡，5 其他
         * flagEmpty : -1 为列表空时的占位条目
         */
        private String productId;
        private String productName;
        private String vilidity;
        private String memberleave;
        private String price;
        /**
         * Codes "1" to "4" name fixed durations and "5" covers every other card; all are held as
         * strings.
         */
        private String memberShipType;
        /**
         * Stays 0 for real cards unless setFlagEmpty stores -1.
         */
        private int flagEmpty;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getVilidity() {
            return vilidity;
        }

        public String getMemberleave() {
            return memberleave;
        }

        public String getPrice() {
            return price;
        }

        public String getMemberShipType() {
            return memberShipType;
        }

        public int getFlagEmpty() {
            return flagEmpty;
        }

        public void setFlagEmpty(int flagEmpty) {
            this.flagEmpty = flagEmpty;
        }
    }
}
