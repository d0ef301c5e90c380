/*
 * Callbacks a presenter uses to hand the screen either a raw member-layer response or a failure.
 */
package cn.belriza.android.pt.fragment.member.my;

import com.lzy.okgo.model.Response;

/**
 * The member-tier home's view.
 */
public interface MemberHomeView {

    void onDataLoaded(Response<String> response);

    void onDataFailed();
}
