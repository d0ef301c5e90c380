/*
 * Screen callbacks for a loaded page of records, a completed delete, and a failure of either.
 */
package cn.belriza.android.pt.fragment.track.record;

import com.lzy.okgo.model.Response;

public interface FollowUpRecordView {

    void onRecordsLoaded(Response<String> response);

    void onRecordDeleted(Response<String> response);

    void onLoadFailed();
}
