/*
 * Callbacks through which a presenter hands the view either a loaded response or a load failure.
 */
package cn.belriza.android.pt.fragment.mine

import com.lzy.okgo.model.Response

interface MineView {
    fun showMineData(response: Response<String>?)
    fun showLoadError()
}
