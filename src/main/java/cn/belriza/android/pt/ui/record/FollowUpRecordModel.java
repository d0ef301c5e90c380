/*
 * Sends the follow-up screen's four requests: listing, adding and deleting a coach's labels, and
 * publishing a record for a member. Each reads the coach id, and where needed the store id, from
 * GzSpUtil at call time rather than caching it. Each then tags the request with this model's tag
 * and posts to a path from AppConfig, passing the caller's callback straight through.
 */
package cn.belriza.android.pt.ui.record;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

/**
 * Labels are kept per coach: the store's common ones plus the coach's own custom ones.
 */
public class FollowUpRecordModel extends BaseModel {

    void loadLabels(StringResponseCallback callback) {
        GzOkgo.instance().tips("[跟进记录]标签").tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("coach", GzSpUtil.instance().userId())
                .post(AppConfig.getInstance().followUpLabelListPath, callback);
    }

    /**
     * Unlike the list call, add and delete send only the coach id and no store id.
     */
    void addLabel(String content, StringResponseCallback callback) {
        GzOkgo.instance().tips("[跟进记录]添加标签").tag(getTag())
                .params("coach", GzSpUtil.instance().userId())
                .params("labelContent", content)
                .post(AppConfig.getInstance().addFollowUpLabelPath, callback);
    }

    void deleteLabel(String labelId, StringResponseCallback callback) {
        GzOkgo.instance().tips("[跟进记录]删除标签").tag(getTag())
                .params("coach", GzSpUtil.instance().userId())
                .params("labelId", labelId)
                .post(AppConfig.getInstance().deleteFollowUpLabelPath, callback);
    }

    /**
     * tags is sent as one string under recordlabel; nothing here joins or checks it, so its format
     * is set by the caller.
     */
    void publishRecord(String tags, String memberId, String content, StringResponseCallback callback) {
        GzOkgo.instance().tips("[跟进记录]发布").tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("coach", GzSpUtil.instance().userId())
                .params("member", memberId)
                .params("recordlabel", tags)
                .params("recordcontent", content)
                .post(AppConfig.getInstance().saveFollowUpRecordPath, callback);
    }
}
