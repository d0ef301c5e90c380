/*
 * Connects FollowUpRecordView to its model for loading pages of follow-up records and deleting one
 * record. Each call wraps a StringResponseCallback that calls the super method first. It forwards
 * the raw response to the view only when isSucceeded passes and reports any error through
 * onLoadFailed. Loading and deleting share that one failure method, so the view cannot tell from
 * the call which action failed.
 */
package cn.belriza.android.pt.fragment.track.record;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class FollowUpRecordPresenter extends BasePresenter<FollowUpRecordView> {

    private FollowUpRecordModel model = new FollowUpRecordModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * page is passed through unchanged, and the model fixes 15 records per page.
     */
    void getFollowUpRecords(String memberId, int page) {
        model.loadRecords(memberId, page, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().onRecordsLoaded(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }
        });
    }

    void deleteFollowUpRecord(String recordId) {
        model.deleteRecord(recordId, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().onRecordDeleted(response);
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
