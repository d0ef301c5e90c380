/*
 * Chooses one of three MemberListModel fetches by type and passes each result to the attached
 * MemberListView. A success that passes isSucceeded() goes to showMembers, and an error goes to
 * showLoadError. Type 0 fetches store members and 1 fetches new members. Any other value,
 * including the 2 the fragment sends, falls through to the soon-to-expire fetch. The view is read
 * through getMvpView() only when the response arrives, so attach must come before requestMembers.
 */
package cn.belriza.android.pt.fragment.member.shop;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class MemberListPresenter extends BasePresenter<MemberListView> {

    /**
     * One model per presenter. getModel4Tag gives BasePresenter this same instance.
     */
    private MemberListModel model = new MemberListModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * Package-private, so only code in this package, such as the fragment, can create a presenter.
     */
    MemberListPresenter() {
    }

    /**
     * 请求会员列表
     */
    void requestMembers(int type, int pageIndex){
        // Each branch returns after starting its request, so one call sends exactly one request.
        if (type == 0){
            model.fetchStoreMembers(pageIndex, new StringResponseCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    super.onSuccess(response);
                    // showMembers runs only when isSucceeded() holds after super.onSuccess. Otherwise
                    // the view gets neither call.
                    if (isSucceeded()) {
                        getMvpView().showMembers(response);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // super.onError runs before the view is told. The view's showLoadError then
                    // rolls back the page number.
                    super.onError(response);
                    getMvpView().showLoadError();
                }
            });
            return;
        }

        if (type == 1){
            model.fetchNewMembers(pageIndex, new StringResponseCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    super.onSuccess(response);
                    if (isSucceeded()) {
                        getMvpView().showMembers(response);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    getMvpView().showLoadError();
                }
            });
            return;
        }

        // Default case, reached for every type other than 0 and 1.
        model.fetchSoonExpireMembers(pageIndex, new StringResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    getMvpView().showMembers(response);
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
