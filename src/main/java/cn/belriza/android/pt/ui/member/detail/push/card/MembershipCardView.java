/*
 * Callbacks the presenter uses to deliver card list results or a load failure.
 */
package cn.belriza.android.pt.ui.member.detail.push.card;

import com.lzy.okgo.model.Response;

public interface MembershipCardView {

    void showCardTypes(Response<String> response);

    void showLoadError();
}
