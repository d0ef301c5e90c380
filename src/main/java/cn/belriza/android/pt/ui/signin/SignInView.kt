/*
 * These are the callbacks the presenter uses to hand raw replies or failures back to the screen.
 */
package cn.belriza.android.pt.ui.signin

import com.lzy.okgo.model.Response

interface SignInView {
    fun onVerifyCodeSent(response: Response<String>?)
    fun onSignInSuccess(response: Response<String>?)
    fun onRequestFailed()
}
