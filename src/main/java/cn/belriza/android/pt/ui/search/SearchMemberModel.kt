/*
 * Builds the member search POST request. The store and coach ids come from saved preferences, type
 * is fixed at 0 and page size at 15, and the request is tagged with this model's tag. The string
 * result goes to the caller's callback.
 */
package cn.belriza.android.pt.ui.search

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.base.mvp.BaseModel

/**
 * 搜索会员-网络请求
 */
internal class SearchMemberModel :BaseModel(){
    fun requestSearch(key: String, page: Int, callback: StringResponseCallback){
        GzOkgo.instance().tips("[搜索] 搜索会员").tag(tag)
                .params("store", GzSpUtil.instance().storeId())
                .params("type", 0)
                .params("coach", GzSpUtil.instance().userId())
                .params("searchInfo", key)
                .params("page", page)
                .params("num", 15)
                .post(AppConfig.getInstance().memberToStorePath, callback)
    }
}
