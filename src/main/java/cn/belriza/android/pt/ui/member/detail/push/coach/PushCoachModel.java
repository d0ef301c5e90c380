package cn.belriza.android.pt.ui.member.detail.push.coach;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

/**
 * 推送私教课 Model
 */
public class PushCoachModel extends BaseModel {
    /**
     * 加载教练列表
     */
    void loadCoachList(int page, StringResponseCallback stringResponseCallback) {
        // The request is tagged with this model's tag and sends the stored store id and the page.
        // The coach list therefore depends on the current store.
        GzOkgo.instance().tips("[推单]教练")
                .tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("page", page)
                .post(AppConfig.getInstance().appByCoachAllPath, stringResponseCallback);
    }

    /**
     * 推送私教课
     */
    public void pushTrialClass(String coach, String member, StringResponseCallback stringResponseCallback) {
        // coach is the chosen coach's appstyleId and member comes from the screen's intent. The
        // same store id as the list request is added.
        GzOkgo.instance().tips("[会员] 推送体验课")
                .tag(getTag())
                .params("coach", coach)
                .params("member", member)
                .params("store", GzSpUtil.instance().storeId())
                .post(AppConfig.getInstance().saveExperienceCoachPath, stringResponseCallback);
    }
}
