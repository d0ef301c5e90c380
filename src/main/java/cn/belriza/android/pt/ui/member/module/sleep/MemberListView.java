package cn.belriza.android.pt.ui.member.module.sleep;

import com.lzy.okgo.model.Response;

/**
 * The view of the member lists of one tier.
 */
public interface MemberListView {

    void onDataLoaded(Response<String> response);

    void onLoadFailed();
}
