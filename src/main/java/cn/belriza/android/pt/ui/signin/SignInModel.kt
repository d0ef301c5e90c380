/*
 * Builds the three sign-in form POSTs through GzOkgo. Each request is tagged with the BaseModel
 * tag, sent to a path from AppConfig, and its reply is passed to the caller's callback.
 */
package cn.belriza.android.pt.ui.signin

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.base.mvp.BaseModel

class SignInModel : BaseModel() {

    /**
     * Expects the same token that the preceding preVerify call sent, which is how SignInPresenter
     * calls it.
     */
    fun requestVerifyCode(phone : String, token : String, cb : StringResponseCallback) {
        GzOkgo.instance().tips("[登录] 获取验证码").tag(tag).params("mobile", phone).params("token", token).post(AppConfig.getInstance().identifyCodePath, cb)
    }

    fun preVerify(token: String, cb: StringResponseCallback) {
        GzOkgo.instance().tips("[登录] 获取验证码 提前验证").tag(tag).params("type", "login").params("token", token).post(AppConfig.getInstance().sessionValidatePath, cb)
    }

    fun requestSignIn(phone : String, code : String, cb : StringResponseCallback) {
        GzOkgo.instance().tips("[登录] 登录").tag(tag).params("mobile", phone).params("code", code).post(AppConfig.getInstance().loginPath, cb)
    }
}
