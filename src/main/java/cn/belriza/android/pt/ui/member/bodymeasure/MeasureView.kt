package cn.belriza.android.pt.ui.member.bodymeasure

import com.a.a.i.e

interface MeasureView {
    fun showHistory(response: e<String>?)
    fun showError()
}
