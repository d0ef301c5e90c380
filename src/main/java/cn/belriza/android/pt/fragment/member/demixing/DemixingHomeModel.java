/*
 * Posts the member-layer home request for the current store and coach and tags it with the model's
 * tag.
 */
package cn.belriza.android.pt.fragment.member.demixing;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

public class DemixingHomeModel extends BaseModel {

    /**
     * 本月、上月、前月各分层的会员数
     */
    void loadLayerHome(StringResponseCallback callback) {
        // The store and coach ids are read from GzSpUtil on every call, so a change of store or
        // user applies to the next request.
        GzOkgo.instance().tips("[会员分层]首页").tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("coach", GzSpUtil.instance().userId())
                .post(AppConfig.getInstance().memberLayerHomePath, callback);
    }
}
