package cn.belriza.android.pt.ui.record;

import com.a.a.i.e;

public interface FollowUpRecordView {

    void onLabelsLoaded(e<String> response);

    void onTagAdded(e<String> response);

    void onTagDeleted(e<String> response);

    void onRecordPublished(e<String> response);

    void showLoadFailed();
}
