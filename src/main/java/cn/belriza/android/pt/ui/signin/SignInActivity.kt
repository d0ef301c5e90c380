/*
 * Runs the phone sign-in screen. It checks the phone and code fields locally, shows a loading
 * dialog, and hands the network work to SignInPresenter, which answers through the SignInView
 * callbacks below. Each callback closes the dialog before reading the reply, and a reply counts as
 * good only when its parsed status is 0. A sent code starts a 60-second countdown on the code
 * button. A successful sign-in stores the user data and replaces this screen with MainActivity.
 */
package cn.belriza.android.pt.ui.signin

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import android.content.Intent
import android.text.TextUtils
import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.R
import cn.belriza.android.pt.bean.UserLoginBean
import cn.belriza.android.pt.bean.base.BaseDataRespose
import cn.belriza.android.pt.bean.base.BaseRespose
import cn.belriza.android.pt.ui.BaseActivityKotWrapper
import cn.belriza.android.pt.ui.main.MainActivity
import cn.belriza.android.pt.utils.GzHostSelector
import cn.belriza.android.pt.utils.GzLoadingDialog
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.StatusBarUtil
import cn.belriza.android.pt.utils.SysUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_login.*
import java.util.Locale
import java.util.concurrent.TimeUnit

class SignInActivity : BaseActivityKotWrapper(), SignInView {

    /**
     * Holds the countdown subscription from onVerifyCodeSent so onFinishing can dispose it, which
     * stops the ticks from touching views after the screen closes.
     */
    private var disposable : Disposable? = null
    override fun getLayoutId() = R.layout.activity_login
    private var loadingDialog : GzLoadingDialog? = null

    private val presenter = SignInPresenter()


    /**
     * Attaches the presenter and creates the loading dialog before bindListeners wires the
     * buttons, because the click handlers use both.
     */
    override fun initPresenter() {

        StatusBarUtil.transparentStatusBar(this)
        presenter.attach(this)
        loadingDialog = GzLoadingDialog.attach(this)

        bindListeners()
    }



    override fun onFinishing() {
        super.onFinishing()
        disposable?.dispose()
    }

    private var loginEnabled = true

    private fun bindListeners() {

        ac_login_btn_get_verify_code.setOnClickListener {

            // A click that isFastDoubleClick flags is dropped. Otherwise the phone must be
            // non-empty and exactly 11 characters before the dialog opens.
            if(!SysUtils.isFastDoubleClick()) {
                val n = ac_login_et_phone.text.toString()
                if (TextUtils.isEmpty(n)) {
                    GzToast.instance(this@SignInActivity).show(R.string.login_get_code_non_phone_empty)
                    return@setOnClickListener
                }
                if (n.length != 11) {
                    GzToast.instance(this@SignInActivity).show(R.string.login_get_code_phone_invalid)
                    return@setOnClickListener
                }
                loadingDialog?.start()

                presenter.sendVerifyCode(n)
            }
        }

        ac_login_btn_signin.setOnClickListener {

            if(SysUtils.isFastDoubleClick()) return@setOnClickListener

            val n = ac_login_et_phone.text.toString()
            if (TextUtils.isEmpty(n)) {
                GzToast.instance(this@SignInActivity).show(R.string.login_get_code_non_phone_empty)
                return@setOnClickListener
            }
            if (n.length != 11) {
                GzToast.instance(this@SignInActivity).show(R.string.login_get_code_phone_invalid)
                return@setOnClickListener
            }

            // Sign-in repeats the phone checks and also needs a non-empty code.
            val code = ac_login_et_pwd.text.toString()
            if (TextUtils.isEmpty(code)) {
                GzToast.instance(this@SignInActivity).show(R.string.login_signin_non_code_empty)
                return@setOnClickListener
            }

            loadingDialog?.start()

            presenter.signIn(n, code)
        }
        // The host selector is built and bound only in debug mode, so outside it the button has no
        // long-click handler.
        if (AppConfig.getInstance().debugMode) {
            //long click to set urls if you are developer
            val h = GzHostSelector(this)
            ac_login_btn_signin.setOnLongClickListener {
                h.show()
                false
            }
        }
    }

    override fun onVerifyCodeSent(response: com.lzy.okgo.model.Response<String>?) {

        loadingDialog?.cancel()

        // Any non-zero status shows the server message and skips the countdown.
        val rs = Gson().fromJson(response?.body(), BaseRespose::class.java)
        if (rs.status != 0) {
            GzToast.instance(this).show(rs.message)
            return
        }
        GzToast.instance(this@SignInActivity).show(R.string.login_get_verify_code_got)
        // intervalRange emits 0 through 60, the first at once and then one per second, so the
        // label runs from 60s at t=0 down to 0s at t=60. The button stays grey and unclickable
        // until completion restores its text, colour and clickability.
        disposable = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> {
                    ac_login_btn_get_verify_code.setTextColor(loadColor(R.color.color_grey_510))
                    ac_login_btn_get_verify_code.isClickable = false
                }
                )
                .doOnNext(Consumer<Long> { t -> ac_login_btn_get_verify_code.text = String.format(Locale.CHINESE, "%ss", (60 - t).toString()) })
                .doOnComplete(Action {
                    ac_login_btn_get_verify_code.text = "重新获取"
                    ac_login_btn_get_verify_code.setTextColor(loadColor(R.color.home_verification_code))
                    ac_login_btn_get_verify_code.isClickable = true
                })
                .subscribe()
    }

    override fun onSignInSuccess(response: com.lzy.okgo.model.Response<String>?) {

        loadingDialog?.cancel()

        // A non-zero status shows the message and keeps the user on this screen.
        val rs = Gson().fromJson<BaseDataRespose<UserLoginBean>>(response?.body(), LoginDataTypeToken().type)
        if (rs.status != 0) {
            GzToast.instance(this@SignInActivity).show(rs.message)
            return
        }
        // Stores the user data before MainActivity starts, then finishes this screen so Back does
        // not return to it.
        GzSpUtil.instance().localDataAfterSignin(rs.data)
        startActivity(Intent(this@SignInActivity, MainActivity::class.java))
        finish()
    }

    /**
     * Both flows use this for transport errors and for a failed pre-check, so the user sees one
     * generic message.
     */
    override fun onRequestFailed() {
        loadingDialog?.cancel()
        GzToast.instance(this@SignInActivity).show(R.string.loading_data_failed)
    }

    /**
     * Subclassing keeps the type argument past erasure, which Gson needs in order to fill data as
     * a UserLoginBean.
     */
    class LoginDataTypeToken : TypeToken<BaseDataRespose<UserLoginBean>>()
}
