/*
 * Builds the two network requests behind pushing an order. Both post form parameters through
 * GzOkgo, tagged with this model's tag, and the presenter's callback receives the reply.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

public class OrderPushModel extends BaseModel {

    //推送
    void pushOrder(String member, String quantity, String receivable, String discount, String memo, String rreceivable, String type, String productId, StringResponseCallback callback) {
        // coach and store come from GzSpUtil's saved user and store ids; every other value is sent
        // as the text the caller passed.
        GzOkgo.instance().tips("[推送]订单").tag(getTag())
                .params("coach", GzSpUtil.instance().userId())
                .params("member", member)
                .params("store", GzSpUtil.instance().storeId())
                .params("quantity", quantity)
                .params("receivable", receivable)
                .params("discount", discount)
                .params("memo", memo)
                .params("rreceivable", rreceivable)
                .params("type", type)
                .params("productId", productId)
                .post(AppConfig.getInstance().payMemberPromotionPath, callback);
    }

    /**
     * 说明：查询私教价格
     */
    void requestPrivatePrice(StringResponseCallback callback) {
        // Only the coach id is sent.
        GzOkgo.instance().tips("[推单]综合私教价格").tag(getTag())
                .params("coach", GzSpUtil.instance().userId())//教练id
                .post(AppConfig.getInstance().coachPricePath, callback);
    }

}
