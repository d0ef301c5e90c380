/*
 * Routes a member-list request to the model by type and reports the result to the attached
 * MyMemberView. Type 1 loads private-coach members, 2 membership members, 4 layered members, and
 * any other value loads history members. On success the view is called only when isSucceeded()
 * holds after the base callback has run; on error the response body is logged and onLoadFailed is
 * called. The view must be attached before a load, because every callback calls getMvpView().
 */
package cn.belriza.android.pt.fragment.member.my;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class MyMemberPresenter extends BasePresenter<MyMemberView> {

  private MyMemberModel model = new MyMemberModel();

  @Override
  public BaseModel getModel4Tag() {
    return model;
  }

  MyMemberPresenter() {

  }

  /**
   * Type 4 loads the layered members who came to the store within the last days; other types go to
   * loadMembers(type, searchInfo, page).
   */
  void loadMembers(int type, String days, String searchInfo, int page) {
    // days is ignored unless type is 4, e.g. type 2 with days "30" loads plain membership members.
    if (type != 4) {
      loadMembers(type, searchInfo, page);
      return;
    }
    model.loadLayerMembers(days, searchInfo, page, new StringResponseCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        // super.onSuccess runs first so that isSucceeded() reflects this response; when it is
        // false, this path does not call the view at all.
        super.onSuccess(response);
        if (isSucceeded()) {
          getMvpView().onLoadSuccess(response);
        }
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        GzLog.e("FmMyMemberHomePresenter",
            "onError:[会籍分层]" + "\n" + response.body());
        getMvpView().onLoadFailed();
      }
    });
  }

  void loadMembers(int type, String searchInfo, int page) {
    // The fragment always passes 2 here, which selects the membership list.
    if (type == 1) {
      model.loadPrivateCoachMembers(searchInfo, page, new StringResponseCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          super.onSuccess(response);
          if (isSucceeded()) {
            getMvpView().onLoadSuccess(response);
          }
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          GzLog.e("FmMyMemberHomePresenter",
              "onError:[私教会员]" + "\n" + response.body());
          getMvpView().onLoadFailed();
        }
      });
    } else if (type == 2) {
      model.loadMembershipMembers(searchInfo, page, new StringResponseCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          super.onSuccess(response);
          if (isSucceeded()) {
            getMvpView().onLoadSuccess(response);
          }
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          GzLog.e("FmMyMemberHomePresenter",
              "onError:[会籍会员]" + "\n" + response.body());
          getMvpView().onLoadFailed();
        }
      });
    } else {
      // This final branch covers every type other than 1 or 2, so 0 or 3 also load history
      // members.
      model.loadHistoryMembers(searchInfo, page, new StringResponseCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          super.onSuccess(response);
          if (isSucceeded()) {
            getMvpView().onLoadSuccess(response);
          }
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          GzLog.e("FmMyMemberHomePresenter",
              "onError:[历史会员]" + "\n" + response.body());
          getMvpView().onLoadFailed();
        }
      });
    }
  }
}
