package cn.belriza.android.pt.ui.signin

import com.a.a.i.e

/**
 * The presenter calls these; onRequestFailed covers both requests.
 */
interface SignInView {
    fun onVerifyCodeSent(response: e<String>?)
    fun onSignInSuccess(response: e<String>?)
    fun onRequestFailed()
}
