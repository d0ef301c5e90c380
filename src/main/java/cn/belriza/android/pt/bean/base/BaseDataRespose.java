/*
 * Adds one typed data payload on top of the shared status and message fields.
 */
package cn.belriza.android.pt.bean.base;

/**
 * data 为对象的服务器响应
 */

public class BaseDataRespose<T> extends BaseRespose {

    private T data;

    public T getData() {
        return data;
    }
}
