/*
 * Section-list entry for a date list: either a header row built from a title string or a content
 * row wrapping a CustomDateBean.
 */
package cn.belriza.android.pt.widget;

import cn.belriza.android.pt.bean.base.custom.CustomDateBean;

/**
 * 分类日期组件
 */
public class DateItem extends com.chad.library.adapter.base.entity.SectionEntity<CustomDateBean> {

    public DateItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DateItem(CustomDateBean t) {
        super(t);
    }

    public CustomDateBean getDateBean() {
        return t;
    }
}
