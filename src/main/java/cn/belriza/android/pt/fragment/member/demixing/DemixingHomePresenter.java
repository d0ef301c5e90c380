/*
 * Asks the model for member-layer data and forwards the raw response to the attached
 * MemberHomeView. A success reaches onDataLoaded only when the callback's isSucceeded check
 * passes, and an error reaches onDataFailed. A response that arrives but fails that check calls
 * neither view method.
 */
package cn.belriza.android.pt.fragment.member.demixing;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.fragment.member.my.MemberHomeView;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class DemixingHomePresenter extends BasePresenter<MemberHomeView> {

    private DemixingHomeModel model = new DemixingHomeModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    void requestData() {
        model.loadLayerHome(new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().onDataLoaded(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onDataFailed();
            }
        });
    }
}
