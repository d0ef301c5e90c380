/*
 * Builds the two POST requests behind the training calendar. Each sends the current user id as the
 * coach and is tagged with this model's tag, and its result goes straight to the caller's
 * StringResponseCallback.
 */
package cn.belriza.android.pt.fragment.training;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

public class TrainingModel extends BaseModel {

    /**
     * 获取训练日历详情
     */
    void requestCalendarDetail(String dateTime, StringResponseCallback callback) {
        // datetime is forwarded as given, with no format check here.
        GzOkgo.instance().tips("[训练]训练日历详情").tag(getTag())
                .params("coach", GzSpUtil.instance().userId())
                .params("datetime", dateTime)
                .post(AppConfig.getInstance().coachExpendByMemberPath, callback);
    }

    /**
     * 获取训练日历列表
     */
    void requestCalendarList(String startTime, String endTime, StringResponseCallback callback) {
        // starttime and endtime are passed through unchanged. TrainingCalendarPresenter uses this
        // one request for both its calendar list loader and its range loader.
        GzOkgo.instance().tips("[训练]训练日历").tag(getTag())
                .params("coach", GzSpUtil.instance().userId())
                .params("starttime", startTime)
                .params("endtime", endTime)
                .post(AppConfig.getInstance().coachExpendCalendarPath, callback);
    }
}
