package cn.belriza.android.pt.fragment.mine

import com.a.a.i.e

/**
 * The response passed to showMineData may be null.
 */
interface MineView {
    fun showMineData(response: e<String>?)
    fun showLoadError()
}
