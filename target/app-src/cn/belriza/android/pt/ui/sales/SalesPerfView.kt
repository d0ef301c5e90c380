package cn.belriza.android.pt.ui.sales

import com.a.a.i.e

/**
 * Receives sales performance results from SalesPerfPresenter.
 */
interface SalesPerfView {

    fun showData(resp:e<String>?)

    fun showError()
}
