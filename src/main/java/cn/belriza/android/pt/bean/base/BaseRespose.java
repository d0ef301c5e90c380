/*
 * Base response carrying status and message; both fields are public, and the list fragments read
 * them directly rather than through the getters.
 */
package cn.belriza.android.pt.bean.base;

/**
 * 服务器响应基类：status 为 0 表示成功，message 为提示信息
 */

public class BaseRespose {

    public int status;

    public String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }
}
