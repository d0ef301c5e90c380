package cn.belriza.android.pt.ui.member.track.group;

import com.lzy.okgo.model.Response;

/**
 * Receives the outcome of one group class record page request.
 */
public interface SportsGroupExerciseView {

    void onRequestSuccess(Response<String> response);

    void onLoadError();
}
