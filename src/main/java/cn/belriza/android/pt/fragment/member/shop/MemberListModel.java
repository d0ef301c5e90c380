/*
 * Sends paged member-list requests to the single memberToStorePath endpoint. Each request carries
 * the current store id, the user id as coach, the page number and a page size of 15. The three
 * methods differ only in the type value ("0", "1" or "2") and the tip label. Each request is
 * tagged with getTag() from BaseModel, and the caller's callback receives the response.
 */
package cn.belriza.android.pt.fragment.member.shop;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

public class MemberListModel extends BaseModel {

    /**
     * 本店会员
     */
    void fetchStoreMembers(int pageIndex, StringResponseCallback responseCallback){
        // The store and user ids are read from GzSpUtil at call time, so every page request uses
        // the values stored at that moment.
        GzOkgo.instance()
                .tips("[本店会员]")
                .tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("type", "0")
                // 2-即将到期；1-新会员；0-本店会员
                .params("coach", GzSpUtil.instance().userId())
                .params("page", pageIndex)
                .params("num", 15)
                .post(AppConfig.getInstance().memberToStorePath, responseCallback);
    }

    /**
     * 本店新会员
     */
    void fetchNewMembers(int pageIndex, StringResponseCallback responseCallback){
        GzOkgo.instance()
                .tips("[本店会员-新会员]")
                .tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("type", "1")
                // 2-即将到期；1-新会员；0-本店会员
                .params("coach", GzSpUtil.instance().userId())
                .params("page", pageIndex)
                .params("num", 15)
                .post(AppConfig.getInstance().memberToStorePath, responseCallback);
    }

    /**
     * 本店会员-即将过期
     */
    void fetchSoonExpireMembers(int pageIndex, StringResponseCallback responseCallback){
        // Type "2" is the soon-to-expire list that the fragment requests through the presenter.
        GzOkgo.instance()
                .tips("[本店会员-即将过期]")
                .tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("type", "2")
                // 2-即将到期；1-新会员；0-本店会员
                .params("coach", GzSpUtil.instance().userId())
                .params("page", pageIndex)
                .params("num", 15)
                .post(AppConfig.getInstance().memberToStorePath, responseCallback);
    }

}
