/*
 * Passes page requests from the fragment to TrackModel and routes the replies back to the attached
 * TrackView. The view must be attached before loadTrackPage is called. A reply is passed on only
 * when isSucceeded holds after the base handling; otherwise the view gets neither onTrackLoaded
 * nor onLoadFailed.
 */
package cn.belriza.android.pt.fragment.member.track

import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.base.mvp.BaseModel
import cn.belriza.android.pt.utils.base.mvp.BasePresenter

import com.lzy.okgo.model.Response

class TrackPresenter : BasePresenter<TrackView>() {
    private val model = TrackModel()
    override fun getModel4Tag(): BaseModel {
        return model
    }

    fun loadTrackPage(type:Int, page: Int, memberId: String) {
        model.requestTrackList(type, page, memberId, object : StringResponseCallback() {
            override fun onSuccess(response: Response<String>) {
                super.onSuccess(response)
                if (isSucceeded) {
                    mvpView.onTrackLoaded(response)
                }
            }

            override fun onError(response: Response<String>) {
                super.onError(response)
                mvpView.onLoadFailed()
            }
        })
    }
}
