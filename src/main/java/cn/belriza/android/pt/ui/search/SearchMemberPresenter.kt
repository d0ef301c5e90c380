/*
 * Sends searches to the model and passes outcomes back to the view. A success reaches
 * showSearchResult only when isSucceeded() holds after base handling, and an error always reaches
 * showLoadFailed. getModel4Tag gives the base presenter this model.
 */
package cn.belriza.android.pt.ui.search

import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.base.mvp.BaseModel
import cn.belriza.android.pt.utils.base.mvp.BasePresenter

import com.lzy.okgo.model.Response

/**
 * 搜索会员-业务层
 */
internal class SearchMemberPresenter : BasePresenter<SearchMemberView>() {
    private val model: SearchMemberModel = SearchMemberModel()
    override fun getModel4Tag(): BaseModel {
        return model
    }

    /**
     * 搜索会员
     */
    fun searchMembers(key: String, page: Int) {
        model.requestSearch(key, page, object : StringResponseCallback() {
            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                // When isSucceeded() is false, neither view method is called, so the screen's page
                // counter stays as it was.
                if (isSucceeded()) mvpView.showSearchResult(response)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView.showLoadFailed()
            }
        })
    }
}
