package cn.belriza.android.pt.fragment.member.shop;

import com.a.a.i.e;

/**
 * Implemented by FmShopMemberSoonHome. Both calls come from MemberListPresenter callbacks.
 */
public interface MemberListView {

    //显示会员
    void showMembers(e<String> response);

    //显示加载错误
    void showLoadError();

}
