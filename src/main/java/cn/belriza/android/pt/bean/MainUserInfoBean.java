/*
 * Read-only holder of a coach's current department name, display name, picture and post, exposed
 * only through getters.
 */
package cn.belriza.android.pt.bean;

/**
 * 首页拉取的教练当前信息（教练状态接口）
 */

public class MainUserInfoBean {

    private String deptName;
    private String chnname;
    private String pic;
    private String post;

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
