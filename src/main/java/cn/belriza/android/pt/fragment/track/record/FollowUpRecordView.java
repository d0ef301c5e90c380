package cn.belriza.android.pt.fragment.track.record;

import com.a.a.i.e;

public interface FollowUpRecordView {

    void onRecordsLoaded(e<String> response);

    void onRecordDeleted(e<String> response);

    void onLoadFailed();
}
