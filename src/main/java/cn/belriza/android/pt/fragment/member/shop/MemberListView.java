/*
 * Callbacks the presenter uses to give the screen a list response or a load failure.
 */
package cn.belriza.android.pt.fragment.member.shop;

import com.lzy.okgo.model.Response;

public interface MemberListView {

    //显示会员
    void showMembers(Response<String> response);

    //显示加载错误
    void showLoadError();

}
