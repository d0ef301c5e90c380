/*
 * Fetches one page of a member's aerobic exercise records for a chosen month through the shared
 * SportsRecordModel. It reports the result to an AerobicView: the raw response on success, or a
 * bare failure signal.
 */
package cn.belriza.android.pt.ui.member.track.aerobic;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.ui.member.track.SportsRecordModel;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class AerobicPresenter extends BasePresenter<AerobicView> {

    /**
     * getModel4Tag returns this one instance, so the base presenter sees the same model whose
     * getTag() labels these requests.
     */
    private SportsRecordModel model = new SportsRecordModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    void loadData(String memberId, String year, String month, int page) {
        model.loadRecords(AppConfig.getInstance().aerobicListPath, "[运动]有氧运动", memberId, year, month, page, new StringResponseCallback() {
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
