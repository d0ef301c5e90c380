/*
 * Callbacks through which TrackPresenter hands results to its view.
 */
package cn.belriza.android.pt.fragment.member.track

import com.lzy.okgo.model.Response

interface TrackView {
    fun onTrackLoaded(response: Response<String>?)
    fun onLoadFailed()
}
