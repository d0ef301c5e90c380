/*
 * Presenter for MainActivity that runs two home-screen requests. loadCoachInfo fetches the coach
 * status and either stores the returned info locally or, on a non-zero status, shows a blocking
 * dialog that sends the user back to sign-in. loadUnreadCount adds up the message-box counts and
 * shows the total on the workbench badge. The dialog is shared state supplied through setDialog.
 */
package cn.belriza.android.pt.ui.main;

import android.content.Intent;

import cn.belriza.android.pt.bean.MainUserInfoBean;
import cn.belriza.android.pt.bean.base.BaseDataRespose;
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse;
import cn.belriza.android.pt.bean.msg.MsgBoxListBean;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.fragment.work.WorkHome;
import cn.belriza.android.pt.ui.msg.MsgModel;
import cn.belriza.android.pt.ui.msg.box.MsgBoxListToken;
import cn.belriza.android.pt.ui.signin.SignInActivity;
import cn.belriza.android.pt.utils.ActsUtils;
import cn.belriza.android.pt.utils.GzNorDialog;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 首页：教练信息与未读消息数
 */
public class HomePresenter extends BasePresenter<MainActivity> {

    private final HomeModel model = new HomeModel();
    private final MsgModel msgModel = new MsgModel();
    private GzNorDialog dialog;

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * Must be called before a loadCoachInfo reply with a non-zero status arrives, because the
     * dialog is used there without a null check.
     */
    public void setDialog(GzNorDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 更新本地的教练信息；账号不可用时提示并回到登录页
     */
    public void loadCoachInfo() {
        model.loadCoachStatus(new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // Nothing is parsed unless isSucceeded and isActive are both true.
                if (!isSucceeded() || !isActive()) return;
                BaseDataRespose<MainUserInfoBean> bean = new Gson().fromJson(response.body(),
                        new TypeToken<BaseDataRespose<MainUserInfoBean>>() {}.getType());
                if (bean.status == 0) {
                    GzSpUtil.instance().localMainUserInfo(bean.getData());
                } else {
                    // Not cancelable, so the dialog stays until the user picks re-login. That
                    // choice clears the stored session, opens sign-in and then calls exitActList.
                    dialog.msg(bean.getMessage()).cancelable(false).btnLeft("", null).btnRight("重新登录", (d, v) -> {
                        d.dismiss();
                        GzSpUtil.instance().reset();
                        context.startActivity(new Intent(context, SignInActivity.class));
                        ActsUtils.instance().exitActList();
                    }).play();
                }
            }
        });
    }

    /**
     * 各类消息未读数之和显示在工作台的消息角标
     */
    public void loadUnreadCount(WorkHome workHome) {
        msgModel.loadMsgBox(new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isSucceeded()) return;
                BaseListWithDataResponse<MsgBoxListBean> bean = new Gson().fromJson(response.body(), new MsgBoxListToken().getType());
                // A non-zero status or a missing list leaves the badge unchanged.
                if (bean.status != 0 || bean.getList() == null) return;
                int count = 0;
                // The badge shows the sum of all item counts, so counts of 2, 0 and 5 give 7.
                for (MsgBoxListBean item : bean.getList()) count += item.getCount();
                workHome.setMsgCount(count);
            }
        });
    }
}
