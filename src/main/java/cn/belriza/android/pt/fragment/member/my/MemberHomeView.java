package cn.belriza.android.pt.fragment.member.my;

import com.a.a.i.e;

/**
 * The member-tier home's view.
 */
public interface MemberHomeView {

    void onDataLoaded(e<String> response);

    void onDataFailed();
}
