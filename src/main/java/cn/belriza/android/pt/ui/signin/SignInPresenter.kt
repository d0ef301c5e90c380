/*
 * Drives the sign-in requests for a SignInView. Asking for a code takes two chained calls: a
 * session pre-check with a fresh random token, then the code request carrying that same token,
 * made only if the pre-check reply has status 0. Sign-in is a single call whose raw reply goes to
 * the view to parse. Each transport error becomes onRequestFailed.
 */
package cn.belriza.android.pt.ui.signin

import cn.belriza.android.pt.bean.base.BaseRespose
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.base.mvp.BaseModel
import cn.belriza.android.pt.utils.base.mvp.BasePresenter
import com.lzy.okgo.model.Response
import com.google.gson.Gson
import java.security.SecureRandom

class SignInPresenter : BasePresenter<SignInView>() {

    private val model: SignInModel = SignInModel()

    override fun getModel4Tag(): BaseModel {
        return model
    }

    fun sendVerifyCode(phone: String) {
        val nonce = generateNonce()
        model.preVerify(nonce, object : StringResponseCallback() {

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                // Each success handler calls super first and continues only when isSucceeded() is
                // true.
                if (!isSucceeded()) return
                // A pre-check with a non-zero status is reported as a plain failure, not with the
                // server message.
                if(Gson().fromJson(response?.body(), BaseRespose::class.java).status != 0) {
                    mvpView.onRequestFailed()
                    return
                }
                model.requestVerifyCode(phone, nonce, object : StringResponseCallback() {

                    override fun onSuccess(response: Response<String>?) {
                        super.onSuccess(response)
                        if (isSucceeded()) {
                            mvpView.onVerifyCodeSent(response)
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        mvpView.onRequestFailed()
                    }
                })
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView.onRequestFailed()
            }
        })
    }


    fun signIn(phone: String, code: String) {

        model.requestSignIn(phone, code, object : StringResponseCallback(){

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (!isSucceeded()) return
                mvpView.onSignInSuccess(response)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView.onRequestFailed()
            }
        })
    }

    /**
     * Builds a 36-character token by appending one random digit on each pass of 0..35.
     */
    fun generateNonce(): String {
        var nonce = ""
        for (i in 0..35) nonce += SecureRandom().nextInt(9)
        return nonce
    }
}
