/*
 * Builds two follow-up record requests: a paged list for one member in the current store, and a
 * delete sent with the current coach's id. Store and coach ids are read from GzSpUtil on each
 * call, and both requests carry the model's tag.
 */
package cn.belriza.android.pt.fragment.track.record;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

public class FollowUpRecordModel extends BaseModel {

    /**
     * 会员的跟进记录，每页 15 条
     */
    void loadRecords(String memberId, int page, StringResponseCallback callback) {
        // The page size is fixed at 15, so page 3 covers records 31 to 45.
        GzOkgo.instance().tips("[跟进记录]列表").tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("member", memberId)
                .params("page", page)
                .params("num", 15)
                .post(AppConfig.getInstance().followUpRecordListPath, callback);
    }

    /**
     * 删除一条跟进记录
     */
    void deleteRecord(String recordId, StringResponseCallback callback) {
        // The delete sends only the coach and the record id, with no store or member.
        GzOkgo.instance().tips("[跟进记录]删除").tag(getTag())
                .params("coach", GzSpUtil.instance().userId())
                .params("recordId", recordId)
                .post(AppConfig.getInstance().deleteFollowUpRecordPath, callback);
    }
}
