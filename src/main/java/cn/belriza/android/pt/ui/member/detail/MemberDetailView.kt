package cn.belriza.android.pt.ui.member.detail

import com.a.a.i.e

interface MemberDetailView {
    fun showDetail(response: e<String>?)
    fun showPushResult(response: e<String>?)
    fun showError()
}
