package cn.belriza.android.pt.ui.member.track.aerobic;

import com.lzy.okgo.model.Response;

/**
 * Receives the outcome of one aerobic record page request.
 */
public interface AerobicView {

    void onDataLoaded(Response<String> response);

    void onLoadFailed();
}
