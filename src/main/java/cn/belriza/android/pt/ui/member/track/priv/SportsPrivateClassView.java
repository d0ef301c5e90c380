package cn.belriza.android.pt.ui.member.track.priv;

import com.lzy.okgo.model.Response;

/**
 * Receives the outcome of one private class record page request.
 */
public interface SportsPrivateClassView {

    void onDataLoaded(Response<String> response);

    void onLoadFailed();
}
