/*
 * Sends the workbench's HTTP POST requests through the GzOkgo builder, each labelled with a tips
 * text and tagged with this model's getTag(). Three methods fetch one page of a list, and four act
 * on a single record identified by expendId. Each response goes to the StringResponseCallback that
 * the caller supplies.
 */
package cn.belriza.android.pt.fragment.work;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

/**
 * getTag() comes from BaseModel; the presenter exposes this model through getModel4Tag.
 */
public class WorkHomeModel extends BaseModel {
    /**
     * 获取【待处理】
     */
    void loadProcessedWork(int page, StringResponseCallback callback) {
        // List requests send the store id as depId and the user id as coachId, both read from
        // GzSpUtil at call time, plus the caller's page and a fixed page size of 15; the three
        // list methods differ only in label and endpoint path.
        GzOkgo.instance()
                .tips("[工作台]待处理")
                .tag(getTag())
                .params("depId", GzSpUtil.instance().storeId())
                .params("coachId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .post(AppConfig.getInstance().listByCoachExpendingPath, callback);
    }

    /**
     * 获取【待消课】
     */
    void loadCancelledWork(int page, StringResponseCallback callback) {
        GzOkgo.instance()
                .tips("[工作台]待消课")
                .tag(getTag())
                .params("depId", GzSpUtil.instance().storeId())
                .params("coachId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .post(AppConfig.getInstance().listByNoCleanCoursePath, callback);
    }

    /**
     * 获取【评价】
     */
    void loadEvaluationWork(int page, StringResponseCallback callback) {
        GzOkgo.instance()
                .tips("[工作台]评价")
                .tag(getTag())
                .params("depId", GzSpUtil.instance().storeId())
                .params("coachId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .post(AppConfig.getInstance().listAppraiseCoachExpendPath, callback);
    }

    /**
     * 【提醒评价】
     */
    void remindMemberEvaluation(String expendId, StringResponseCallback callback) {
        // Record actions send only expendId; the other three action methods below have the same
        // shape, with a different label and a different path from AppConfig.
        GzOkgo.instance()
                .tips("[工作台]提醒会员评价")
                .tag(getTag())
                .params("expendId", expendId)
                .post(AppConfig.getInstance().remindMemberAppraisePath, callback);
    }

    /**
     * 【消课】
     */
    void deductLesson(String expendId, StringResponseCallback callback) {
        GzOkgo.instance()
                .tips("[工作台]消课")
                .tag(getTag())
                .params("expendId", expendId)
                .post(AppConfig.getInstance().cleanCourseByExpendIdPath, callback);
    }

    /**
     * 确认预约
     */
    void confirmBooking(String expendId, StringResponseCallback callback) {
        GzOkgo.instance()
                .tips("[工作台]确认预约")
                .tag(getTag())
                .params("expendId", expendId)
                .post(AppConfig.getInstance().confirmOrderCoursePath, callback);
    }

    /**
     * 取消预约
     */
    void cancelBooking(String expendId, StringResponseCallback callback) {
        GzOkgo.instance()
                .tips("[工作台]取消预约")
                .tag(getTag())
                .params("expendId", expendId)
                .post(AppConfig.getInstance().cancelCoachExpendingPath, callback);
    }
}
