/*
 * Posts the monthly sports overview request for one member and tags it with the model's tag.
 */
package cn.belriza.android.pt.fragment.track.over;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

public class SportsOverviewModel extends BaseModel {

    /**
     * 会员本月的运动概况
     */
    void loadOverview(String memberId, StringResponseCallback callback) {
        GzOkgo.instance().tips("[运动]运动概况").tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("member", memberId)
                .post(AppConfig.getInstance().sportsOverviewPath, callback);
    }
}
