package cn.belriza.android.pt.ui.member.track.anaerobic;

import com.lzy.okgo.model.Response;

/**
 * Receives the outcome of one anaerobic record page request.
 */
public interface AnaerobicExerciseView {

    void onDataLoaded(Response<String> response);

    void onDataLoadFailed();
}
