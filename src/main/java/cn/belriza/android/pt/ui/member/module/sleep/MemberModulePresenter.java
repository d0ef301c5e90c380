/*
 * Passes member-list filter strings and a page number to MemberModuleModel, then reports the
 * result to the attached MemberListView. Success is reported as onDataLoaded and errors as
 * onLoadFailed.
 */
package cn.belriza.android.pt.ui.member.module.sleep;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class MemberModulePresenter extends BasePresenter<MemberListView> {

    private MemberModuleModel model = new MemberModuleModel();

    /**
     * Returns the one model instance created with this presenter, the same one that every
     * loadMemberList call uses.
     */
    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * layer: "0" 沉睡, "1" 小白, "2" 资深, "3" 重度, "4" 超重度.
     */
    void loadMemberList(String layer, String year, String month,
                        String aerobics, String anaerobic, String coachExpend, String groupExpend,
                        String coachSurplusMin, String coachSurplusMax,
                        String membershipSurplusMin, String membershipSurplusMax,
                        String arrivalStartTime, String arrivalEndTime, String notArrivalDays, int page) {
        // Every argument is passed on unchanged, including page. This presenter adds no checks or
        // defaults, so empty or null filter strings reach the model as given.
        model.loadMemberList(layer, year, month, aerobics, anaerobic, coachExpend, groupExpend,
                coachSurplusMin, coachSurplusMax, membershipSurplusMin, membershipSurplusMax,
                arrivalStartTime, arrivalEndTime, notArrivalDays, page, new StringResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // A response that reaches onSuccess but fails isSucceeded() produces
                        // neither onDataLoaded nor onLoadFailed, so the view gets no call.
                        if (isSucceeded()) {
                            getMvpView().onDataLoaded(response);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // An error reaches the view only as onLoadFailed. The response itself is
                        // not passed on.
                        getMvpView().onLoadFailed();
                    }
                });
    }
}
