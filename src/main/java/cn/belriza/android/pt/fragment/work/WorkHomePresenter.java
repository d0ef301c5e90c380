/*
 * Drives the workbench screen's network calls: each public method forwards to the matching
 * WorkHomeModel request and attaches a StringResponseCallback that passes results to the
 * WorkHomeView returned by getMvpView(). The three list loads report to showWorkList and the four
 * record actions report to showActionResult, so the view has to know which request it is waiting
 * on. Responses are handed over raw, and parsing is left to the view.
 */
package cn.belriza.android.pt.fragment.work;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class WorkHomePresenter extends BasePresenter<WorkHomeView> {
    /**
     * One model per presenter, created with it; every request in this class goes through this
     * instance.
     */
    WorkHomeModel model = new WorkHomeModel();

    /**
     * Returns the same model instance that issues every request, for the base presenter's use.
     */
    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * page is passed through untouched; the presenter keeps no paging state, so the caller tracks
     * which page to request next.
     */
    public void loadProcessedWork(int page) {
        model.loadProcessedWork(page, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The base callback runs first, and the view is told only if isSucceeded() then
                // returns true; a response that arrives but fails that check produces no view call
                // at all, neither showWorkList nor showError.
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().showWorkList(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Every failure logs response.body() and then calls showError. All seven requests
                // share showError, so the view cannot tell which one failed.
                GzLog.e("FmWorkHomePresenter", "onError:[待处理]\n" + response.body());
                getMvpView().showError();
            }
        });
    }

    /**
     * Same flow as loadProcessedWork, for the to-be-cleared lesson list.
     */
    public void loadCancelledWork(int page) {
        model.loadCancelledWork(page, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().showWorkList(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e("FmWorkHomePresenter", "onError:[待消课]\n" + response.body());
                getMvpView().showError();
            }
        });
    }

    /**
     * Same flow, for the evaluation list.
     */
    public void loadEvaluationWork(int page) {
        model.loadEvaluationWork(page, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().showWorkList(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e("FmWorkHomePresenter", "onError:[评价]\n" + response.body());
                getMvpView().showError();
            }
        });
    }

    /**
     * Record actions take one entry's expendId and report success through showActionResult; the
     * view receives the raw response without the action's name, so it must remember which action
     * it started.
     */
    public void remindMemberEvaluation(String expendId) {
        model.remindMemberEvaluation(expendId, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().showActionResult(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e("FmWorkHomePresenter", "onError:[提醒评价]\n" + response.body());
                getMvpView().showError();
            }
        });
    }

    /**
     * Same flow as remindMemberEvaluation, against the lesson-deduction path.
     */
    public void deductLesson(String expendId) {
        model.deductLesson(expendId, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().showActionResult(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e("FmWorkHomePresenter", "onError:[消课]\n" + response.body());
                getMvpView().showError();
            }
        });
    }

    /**
     * Same flow, against the booking-confirmation path.
     */
    public void confirmBooking(String expendId) {
        model.confirmBooking(expendId, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().showActionResult(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e("FmWorkHomePresenter", "onError:[确认]\n" + response.body());
                getMvpView().showError();
            }
        });
    }

    /**
     * Same flow, against the booking-cancellation path.
     */
    public void cancelBooking(String expendId) {
        model.cancelBooking(expendId, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().showActionResult(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e("FmWorkHomePresenter", "onError:[取消]\n" + response.body());
                getMvpView().showError();
            }
        });
    }
}
