package cn.belriza.android.pt.fragment.member.track

import com.a.a.i.e

interface TrackView {
    /**
     * The response is nullable. Request errors arrive through onLoadFailed instead.
     */
    fun onTrackLoaded(response: e<String>?)
    fun onLoadFailed()
}
