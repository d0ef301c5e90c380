/*
 * Requests a member's sports overview through the model and relays the outcome to the attached
 * SportsOverviewView. onOverviewResponse receives the raw response only when the callback's
 * isSucceeded check passes, and onLoadFailed is called on error. A response that arrives but fails
 * that check produces no view call at all.
 */
package cn.belriza.android.pt.fragment.track.over;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class SportsOverviewPresenter extends BasePresenter<SportsOverviewView> {

    private SportsOverviewModel model = new SportsOverviewModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    void requestOverview(String memberId) {
        model.loadOverview(memberId, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().onOverviewResponse(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }
        });
    }
}
