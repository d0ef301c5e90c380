package cn.belriza.android.pt.ui.record;

import com.lzy.okgo.model.Response;

/**
 * Receives the raw response of each follow-up request that passed its success check, plus one
 * failure signal shared by all of them.
 */
public interface FollowUpRecordView {

    void onLabelsLoaded(Response<String> response);

    void onTagAdded(Response<String> response);

    void onTagDeleted(Response<String> response);

    void onRecordPublished(Response<String> response);

    void showLoadFailed();
}
