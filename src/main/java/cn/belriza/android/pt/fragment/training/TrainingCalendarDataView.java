/*
 * Callback contract a training calendar view implements to receive the raw calendar list and day
 * detail responses, alongside the error handling it inherits.
 */
package cn.belriza.android.pt.fragment.training;

import com.lzy.okgo.model.Response;

public interface TrainingCalendarDataView extends TrainingErrorListener {

    /**
     * 刷新训练日历的数据
     */
    void showCalendarList(Response<String> response);

    /**
     * 刷新选中日期训练日历的详情数据
     */
    void showCalendarDetail(Response<String> response);
}
