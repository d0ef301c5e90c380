/*
 * Contract the presenter uses to report a loaded response or a failure.
 */
package cn.belriza.android.pt.ui.sales

import com.lzy.okgo.model.Response

interface SalesPerfView {

    fun showData(resp:Response<String>?)

    fun showError()
}
