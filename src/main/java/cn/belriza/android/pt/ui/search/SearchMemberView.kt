/*
 * Callbacks the presenter uses to hand search results or failures to the screen.
 */
package cn.belriza.android.pt.ui.search

import com.lzy.okgo.model.Response

internal interface SearchMemberView {
    fun showLoadFailed()
    fun showSearchResult(httpResponse: Response<String>?)
}
