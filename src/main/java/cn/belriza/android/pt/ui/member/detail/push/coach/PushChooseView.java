/*
 * Callbacks the presenter uses to hand the activity a coach-list reply, a push reply, or the
 * failure of either request.
 */
package cn.belriza.android.pt.ui.member.detail.push.coach;

import com.lzy.okgo.model.Response;

public interface PushChooseView {
    /**
     * 加载教练列表回调
     */
    void onLoaded(Response<String> httpResponse);

    /**
     * 请求失败回调
     */
    void onLoadFailed();

    /**
     * 推送私教课回调
     */
    void onPushed(Response<String> httpResponse);
}
