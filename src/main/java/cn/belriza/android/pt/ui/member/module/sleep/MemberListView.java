package cn.belriza.android.pt.ui.member.module.sleep;

import com.a.a.i.e;

/**
 * The view of the member lists of one tier.
 */
public interface MemberListView {

    void onDataLoaded(e<String> response);

    void onLoadFailed();
}
