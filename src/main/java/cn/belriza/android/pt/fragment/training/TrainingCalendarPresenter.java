/*
 * Turns training calendar requests into view updates. Each load method asks TrainingModel for
 * data, and once the StringResponseCallback reports success it hands the raw response to the view
 * interface the attached view implements. The list loader and the range loader send the same
 * request but deliver to different interfaces, so one presenter can serve both a calendar view and
 * a data view. A failed request in any of the three loaders calls onRetry on the attached view.
 */
package cn.belriza.android.pt.fragment.training;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;
import cn.belriza.android.pt.utils.base.mvp.BasePresenter;

import com.lzy.okgo.model.Response;

public class TrainingCalendarPresenter extends BasePresenter<TrainingErrorListener> {

    /**
     * Shared by all three loaders and returned from getModel4Tag.
     */
    TrainingModel model = new TrainingModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * 获取训练日历中详情的列表数据
     */
    public void loadCalendarDetail(String dateTimei) {
        model.requestCalendarDetail(dateTimei, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // isSucceeded is read only after the base callback has handled the response.
                if (isSucceeded()) {
                    // A view that does not implement TrainingCalendarDataView gets no call here
                    // and is not told why.
                    if (getMvpView() instanceof TrainingCalendarDataView){
                        ((TrainingCalendarDataView) getMvpView()).showCalendarDetail(response);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Called without a type check, because the attached view is typed as
                // TrainingErrorListener.
                getMvpView().onRetry();
            }
        });
    }

    /**
     * 获取训练日历列表数据
     */
    public void loadCalendarList(String startTime, String endTime) {
        model.requestCalendarList(startTime, endTime, new StringResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isSucceeded()) {
                    if (getMvpView() instanceof TrainingCalendarDataView){
                        ((TrainingCalendarDataView) getMvpView()).showCalendarList(response);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onRetry();
            }
        });
    }

    /**
     * 获取时间区间内的训练数据
     */
    public void loadTrainingCalendarRange(String startTime, String endTime) {
        // Sends the same request as loadCalendarList but hands the result to a TrainingDataView
        // instead, so which screen is updated depends only on the view that is attached.
        model.requestCalendarList(startTime,endTime,new StringResponseCallback(){
           @Override
           public void onSuccess(Response<String> response) {
               super.onSuccess(response);
               if (isSucceeded()){
                   if (getMvpView() instanceof TrainingDataView){
                       ((TrainingDataView) getMvpView()).onDataLoaded(response);
                   }
               }
            }

            @Override
           public void onError(Response<String> response) {
               super.onError(response);
               getMvpView().onRetry();
            }
       });
    }
}
