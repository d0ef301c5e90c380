/*
 * Passes the two requests of the coach-choice screen to PushCoachModel and sends the replies to
 * the attached PushChooseView. A success reply reaches onLoaded or onPushed only while isActive()
 * holds, and an error from either request ends in onLoadFailed.
 */
package cn.belriza.android.pt.ui.member.detail.push.coach;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

/**
 * 推送私教课 Presenter
 */
public class PushChoosePresenter extends BasePresenter<PushChooseView> {
    /**
     * One model per presenter, returned by getModel4Tag; the model tags its requests with
     * getTag().
     */
    PushCoachModel model = new PushCoachModel();

    /**
     * 获取本页面的模型对象
     *
     * @return Model
     */
    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * 加载教练列表
     */
    void loadCoaches(int page) {
        model.loadCoachList(page, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isActive()) {
                    getMvpView().onLoaded(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Both requests report errors through this same callback, so the view cannot tell
                // a failed list load from a failed push.
                getMvpView().onLoadFailed();
            }
        });
    }

    /**
     * 推送私教课
     */
    void pushTrialClass(String coachId, String memberId) {
        model.pushTrialClass(coachId, memberId, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isActive())
                    getMvpView().onPushed(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }
        });
    }
}
