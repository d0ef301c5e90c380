package cn.belriza.android.pt.ui.member.detail

import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.ui.member.detail.push.coach.PushCoachModel
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.base.mvp.BaseModel
import cn.belriza.android.pt.utils.base.mvp.BasePresenter

import com.lzy.okgo.model.Response

/**
 * Presenter for the member detail screen that runs two requests, the detail load and a
 * trial-lesson push. It forwards each raw reply to the attached view when the callback reports
 * success.
 */
class MemberDetailPresenter : BasePresenter<MemberDetailView>() {
    private val model = MemberDetailModel()
    private val pushModel = PushCoachModel()

    /**
     * Returns only the detail model; pushModel is not exposed here.
     */
    override fun getModel4Tag(): BaseModel {
        return model
    }

    fun loadMemberDetail(memberId: String, belongsToCurCoach: Boolean) {
        model.requestMemberDetail(memberId, belongsToCurCoach, object : StringResponseCallback() {
            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isSucceeded) mvpView?.showDetail(response)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView?.showError()
            }
        })
    }

    /**
     * 以当前教练推送私教体验课
     */
    fun pushTrialLesson(memberId: String) {
        // The coach is always the stored current user id, not a value taken from the caller.
        pushModel.pushTrialClass(GzSpUtil.instance().userId(), memberId, object : StringResponseCallback() {
            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isSucceeded) mvpView?.showPushResult(response)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                // Both requests report failure through the same showError, so the view cannot tell
                // which one failed.
                mvpView?.showError()
            }
        })
    }
}
