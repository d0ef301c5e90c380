/*
 * Server response whose data payload is a list, exposed through getList and setList.
 */
package cn.belriza.android.pt.bean.base;

import java.util.List;

/**
 * data 为列表的服务器响应
 */

public class BaseListWithDataResponse<E> extends BaseRespose {
    private List<E> data;

    public List<E> getList() {
        return data;
    }

    public void setList(List<E> data) {
        this.data = data;
    }
}
