/*
 * Drives the follow-up record screen. Each of its four actions calls the matching
 * FollowUpRecordModel request and forwards a successful response to its own FollowUpRecordView
 * method. A shared inner Callback keeps the outcome handling in one place, so every success passes
 * the isSucceeded() check and every error ends in showLoadFailed().
 */
package cn.belriza.android.pt.ui.record;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class FollowUpRecordPresenter extends BasePresenter<FollowUpRecordView> {

    /**
     * getModel4Tag returns this instance, so the base class sees the same tag that each of these
     * requests carries.
     */
    private FollowUpRecordModel model = new FollowUpRecordModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    void loadLabels() {
        // Anonymous subclasses of the inner Callback supply only onSucceeded; they inherit the
        // failure handling.
        model.loadLabels(new Callback() {
            @Override
            void onSucceeded(Response<String> response) {
                getMvpView().onLabelsLoaded(response);
            }
        });
    }

    void addLabel(String content) {
        model.addLabel(content, new Callback() {
            @Override
            void onSucceeded(Response<String> response) {
                getMvpView().onTagAdded(response);
            }
        });
    }

    void deleteLabel(String labelId) {
        model.deleteLabel(labelId, new Callback() {
            @Override
            void onSucceeded(Response<String> response) {
                getMvpView().onTagDeleted(response);
            }
        });
    }

    void publishRecord(String tags, String memberId, String content) {
        model.publishRecord(tags, memberId, content, new Callback() {
            @Override
            void onSucceeded(Response<String> response) {
                getMvpView().onRecordPublished(response);
            }
        });
    }

    /**
     * Every request of this screen reports a failure the same way.
     */
    private abstract class Callback extends StringResponseCallback {
        /**
         * The one view method each request owns; it runs only after the base onSuccess has
         * finished and isSucceeded() holds.
         */
        abstract void onSucceeded(Response<String> response);

        @Override
        public void onSuccess(Response<String> response) {
            super.onSuccess(response);
            if (isSucceeded()) {
                onSucceeded(response);
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // The view is not told which of the four requests failed.
            getMvpView().showLoadFailed();
        }
    }
}
