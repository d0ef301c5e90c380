/*
 * Launch screen that decides where the app starts. It reads a stored boolean flag and, when the
 * flag is unset, opens the agreement screen for a result. It then routes by the stored user id and
 * finishes itself, so it leaves no entry on the back stack.
 */
package cn.belriza.android.pt.ui.index

import android.app.Activity
import android.content.Intent

import cn.belriza.android.pt.R
import cn.belriza.android.pt.ui.BaseActivityKotWrapper
import cn.belriza.android.pt.ui.main.MainActivity
import cn.belriza.android.pt.ui.signin.SignInActivity
import cn.belriza.android.pt.utils.GzSpUtil

/**
 * 启动页：未同意隐私协议时先弹协议（不同意则退出），之后按是否已登录进入首页或登录页
 */
class RouterActivity : BaseActivityKotWrapper() {

    override fun getLayoutId(): Int = R.layout.activity_router

    override fun initPresenter() {
        if (GzSpUtil.instance().bool("demo.sp_privacy_agreement_update_201912")) {
            route()
        } else {
            startActivityForResult(Intent(this, GzPrivacyAgreementUpdateActivity::class.java), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as leaving the agreement screen with back, closes
        // this screen without routing.
        if (resultCode == Activity.RESULT_OK) route() else finish()
    }

    private fun route() {
        // An empty stored user id means no one is signed in.
        val target = if (GzSpUtil.instance().userId().isEmpty()) SignInActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, target))
        finish()
    }
}
