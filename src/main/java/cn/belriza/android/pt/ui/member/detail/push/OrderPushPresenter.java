/*
 * Connects OrderPushView screens to OrderPushModel: each public method starts a model request and
 * turns its callback into a view call. A successful reply reaches onDataLoaded or onPriceLoaded
 * only when the callback's isSucceeded() is true. A failed one is logged, and its raw body is
 * handed to onError.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class OrderPushPresenter extends BasePresenter<OrderPushView> {


    /**
     * Created with the presenter and returned by getModel4Tag; its tag marks both requests.
     */
    OrderPushModel model = new OrderPushModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    //推送
    public void pushOrder(String member, String quantity, String receivable, String discount, String memo, String rreceivable, String type, String productId) {
        model.pushOrder(member, quantity, receivable, discount, memo, rreceivable, type, productId, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // The base callback runs first; a reply that isSucceeded() rejects reaches no view
                // method.
                if (isSucceeded()) getMvpView().onDataLoaded(response);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e("OrderPushPresenter", "onError:推送订单" + "\n" + response.body());
                // The body text itself is passed as the tips string.
                getMvpView().onError(response.body());
            }
        });
    }

    /**
     * 说明：查询私教价格
     */
    public void requestPrivatePrice() {
        model.requestPrivatePrice(new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // Same isSucceeded() gate as pushOrder.
                if (isSucceeded()) getMvpView().onPriceLoaded(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e("OrderPushPresenter", "onError:私教单价" + "\n" + response.body());
                getMvpView().onError(response.body());
            }
        });
    }
}
