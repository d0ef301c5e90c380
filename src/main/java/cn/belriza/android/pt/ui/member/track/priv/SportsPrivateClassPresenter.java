/*
 * Fetches one page of a member's private class records for a chosen month through the shared
 * SportsRecordModel. It reports the result to a SportsPrivateClassView: the raw response on
 * success, or a bare failure signal.
 */
package cn.belriza.android.pt.ui.member.track.priv;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.ui.member.track.SportsRecordModel;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class SportsPrivateClassPresenter extends BasePresenter<SportsPrivateClassView> {

    /**
     * getModel4Tag returns this one instance, so the base presenter sees the same model whose
     * getTag() labels these requests.
     */
    private SportsRecordModel model = new SportsRecordModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    void loadPrivateClassList(String memberId, String year, String month, int page) {
        model.loadRecords(AppConfig.getInstance().privateClassListPath, "[运动]私教课", memberId, year, month, page, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // The base onSuccess runs first; if isSucceeded() is then false, the view gets no
                // call at all, neither data nor failure.
                if (isSucceeded()) {
                    getMvpView().onDataLoaded(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Runs after the base error handling and passes no response details on.
                getMvpView().onLoadFailed();
            }
        });
    }
}
