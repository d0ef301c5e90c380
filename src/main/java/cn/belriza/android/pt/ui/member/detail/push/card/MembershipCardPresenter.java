/*
 * Connects the card screen to MembershipCardModel: each load method starts a request and routes
 * the reply to the attached view, calling showCardTypes on a succeeded response and showLoadError
 * on an error.
 */
package cn.belriza.android.pt.ui.member.detail.push.card;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class MembershipCardPresenter extends BasePresenter<MembershipCardView> {

    MembershipCardModel model = new MembershipCardModel();

    @Override
    public BaseModel getModel4Tag() {
        // Hands the model to BasePresenter; the model tags its requests with its getTag() value.
        return model;
    }

    void loadCardTypes(int page) {
        model.loadCardTypes(page, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // isSucceeded is checked only after super.onSuccess has run, and when it is false
                // the view gets neither callback.
                if (this.isSucceeded()) {
                    getMvpView().showCardTypes(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().showLoadError();
            }
        });
    }

    public void loadPrivateCoaching() {
        model.loadPrivateCoaching(new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (this.isSucceeded()) {
                    // Private coaching results go to the same showCardTypes as membership cards,
                    // so they are parsed as MemberShipCardBean there.
                    getMvpView().showCardTypes(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().showLoadError();
            }
        });
    }
}
