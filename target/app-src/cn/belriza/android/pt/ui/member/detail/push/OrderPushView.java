package cn.belriza.android.pt.ui.member.detail.push;

import com.a.a.i.e;

/**
 * Receives results from OrderPushPresenter. onDataLoaded follows pushOrder, onPriceLoaded follows
 * requestPrivatePrice, and onError can follow either one.
 */
public interface OrderPushView {

    void onDataLoaded(e<String> response);

    void onPriceLoaded(e<String> response);

    void onError(String tips);
}
