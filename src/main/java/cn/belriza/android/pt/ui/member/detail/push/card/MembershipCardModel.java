package cn.belriza.android.pt.ui.member.detail.push.card;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

public class MembershipCardModel extends BaseModel {

    /**
     * Both requests post the current store id, the card types also their page. Both are tagged
     * with getTag(), so they share the model's tag.
     */
    void loadCardTypes(int page, StringResponseCallback callback) {
        GzOkgo.instance().tips("[类型]会籍卡").tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("page", page)
                .post(AppConfig.getInstance().membershipTypePath, callback);
    }


    void loadPrivateCoaching(StringResponseCallback callback){
        GzOkgo.instance().tips("[类型]精品私教").tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .post(AppConfig.getInstance().coachByProductAllPath, callback);
    }
}
