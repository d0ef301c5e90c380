/*
 * Wraps a list of private-training course products on top of the shared status and message. Each
 * entry has read-only text fields for its ids, name, unit price, lesson count and label, with no
 * placeholder marker and no setter.
 */
package cn.belriza.android.pt.bean.member;

import cn.belriza.android.pt.bean.base.BaseRespose;

import java.util.List;

/**
 * 精品私教课程商品列表
 */

public class ChoosePrivateEducationBean extends BaseRespose {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * appstyleId : 课程商品ID
         * productId : 商品ID
         * product_name : 课程名
         * product_price : 单节价格
         * period : 节数
         * courseLabel : 课程标签
         */
        private String appstyleId;
        private String productId;
        private String product_name;
        /**
         * Price and period are both text, so a package total needs both parsed first; for example,
         * "200" per lesson times "10" lessons gives 2000.
         */
        private String product_price;
        private String period;
        private String courseLabel;

        public String getAppstyleId() {
            return appstyleId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getPeriod() {
            return period;
        }

        public String getCourseLabel() {
            return courseLabel;
        }
    }
}
