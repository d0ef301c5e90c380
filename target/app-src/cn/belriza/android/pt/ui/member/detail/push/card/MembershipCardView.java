package cn.belriza.android.pt.ui.member.detail.push.card;

import com.a.a.i.e;

public interface MembershipCardView {

    /**
     * Called only after the callback reports success.
     */
    void showCardTypes(e<String> response);

    void showLoadError();
}
