/*
 * Handles JPush alias results. On success it stores true under the push-alias key; on error 6002
 * it stores false and retries setAlias after 10 seconds through jpushInit, which reads the flag
 * and user id from GzSpUtil. The retry repeats for as long as 6002 comes back, and other codes are
 * only logged. Tag callbacks just delegate to the parent.
 */
package cn.belriza.android.pt.utils;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 推送 - tag,alias 管理
 */

public class GzTagAliasReceiver extends JPushMessageReceiver {

    private static final String TAG = "GzTagAliasReceiver";

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        int errorCode = jPushMessage.getErrorCode();
        GzLog.e(TAG, "onAliasOperatorResult: 别名设置\n"+errorCode);
        switch (errorCode) {
            case 0:
                // Same key string as GzSpUtil's push-alias key, so pushAlias() and reset() see
                // this value.
                GzSpUtil.instance().putBoolean("belriza_coach_sp_jpush_alias",true);
                break;
            case 6002:
                //设置别名失败, 10秒后重新请求
                GzSpUtil.instance().putBoolean("belriza_coach_sp_jpush_alias",false);
                // The no-argument Handler binds to the current thread's Looper, so this callback
                // must run on a thread that has one.
                new Handler().postDelayed(() -> {
                    //极光推送
                    jpushInit(context);
                }, 10000);
                break;
        }
    }

    private void jpushInit(Context context) {
        boolean isPushAlias = GzSpUtil.instance().pushAlias();
        GzLog.e(TAG, "jpushInit: 设置极光推送别名\n"+isPushAlias);
        // Skips the call once a success has been recorded; the user id comes from GzSpUtil and is
        // "" after reset.
        if (!isPushAlias) {
            //设置别名
            JPushInterface.setAlias(context, 10027, GzSpUtil.instance().userId());
        }
    }
}
