/*
 * Network model for the home screen. It posts the coach-status request with the coach and store
 * ids read from stored preferences at call time, tagged with the model's tag, and hands the raw
 * reply to the callback.
 */
package cn.belriza.android.pt.ui.main;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

public class HomeModel extends BaseModel {

    /**
     * 教练当前状态及信息
     */
    public void loadCoachStatus(StringResponseCallback callback) {
        GzOkgo.instance().tips("[首页] 教练状态")
                .tag(getTag())
                .params("empId", GzSpUtil.instance().userId())
                .params("depId", GzSpUtil.instance().storeId())
                .post(AppConfig.getInstance().coachStatusPath, callback);
    }
}
