/*
 * Callbacks OrderPushPresenter uses to report an order push, a coaching price, or a failure.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import com.lzy.okgo.model.Response;

public interface OrderPushView {

    void onDataLoaded(Response<String> response);

    void onPriceLoaded(Response<String> response);

    void onError(String tips);
}
