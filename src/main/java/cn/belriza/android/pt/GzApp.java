/*
 * Sets up process-wide services when the app starts: preferences, the shared AppConfig, push, the
 * HTTP client, activity tracking, a network-state receiver and crash reporting. The order matters.
 * GzSpUtil is initialised first because building AppConfig reads its debug flag. AppConfig.init
 * must run before any getInstance call, and the debug flag it captures is then passed to both push
 * and crash reporting.
 */
package cn.belriza.android.pt;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;
import cn.belriza.android.pt.async.NetStateBroadcast;
import cn.belriza.android.pt.utils.ActsUtils;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.SysUtils;

import com.tencent.bugly.Bugly;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class GzApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        GzSpUtil.instance().init(this);
        // Runs on every launch, so the value stored under this key is overwritten with whatever
        // SysUtils.uniqueId returns now.
        GzSpUtil.instance().putString("belriza_coach_sp_unque_id", SysUtils.uniqueId());

        AppConfig.init(this);
        //极光推送
        JPushInterface.init(this);
        JPushInterface.setDebugMode(AppConfig.getInstance().debugMode);
        //okhttp
        initOkHttp();
        //activity工具初始化
        ActsUtils.init();
        NetStateBroadcast.register(this);
        AppConfig.getInstance().networkType = SysUtils.networdConnectTypeName(this);
        AppConfig.getInstance().versionName = SysUtils.curVersionName(this);

        //bugly
        if (SysUtils.isMainProcess(this)) {
            // Crash reporting starts only in the main process, so a second process of the app does
            // not start it again.
            Bugly.init(this, "YOUR_BUGLY_APP_ID", AppConfig.getInstance().debugMode);
        }
    }


    private void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(15000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(15000L, TimeUnit.MILLISECONDS);

        // The connection timeout is 10 s and the read and write timeouts are 15 s. A retry count
        // of 0 means OkGo does not resend a failed request by itself.
        com.lzy.okgo.OkGo.getInstance().init(this).setOkHttpClient(builder.build()).setRetryCount(0);
    }


}
