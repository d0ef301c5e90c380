/*
 * Read-only holder of the logged-in coach's id, mobile, department id and name, display name,
 * picture and post, all as Strings with getters only.
 */
package cn.belriza.android.pt.bean;

/**
 * 登录返回的教练信息；post 为 "0" 时推私教体验课需选择教练
 */

public class UserLoginBean {

    private String id;
    private String mobile;
    private String deptId;
    private String deptName;
    private String chnname;
    private String pic;
    /**
     * Kept as a String, so a check against "0" compares text, not a number.
     */
    private String post;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getChnname() {
        return chnname;
    }

    public String getPic() {
        return pic;
    }

    public String getPost() {
        return post;
    }
}
