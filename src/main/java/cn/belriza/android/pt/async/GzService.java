/*
 * Background service that keeps three dynamic broadcast receivers for its lifetime: connectivity
 * changes, location provider changes and two debug actions. onCreate registers all three, and
 * onDestroy unregisters them and removes the floating debug dot if one was added. The debug
 * receiver either shows a small overlay button that opens the log list screen, or turns debugging
 * off, saves that and ends the process. Location changes come back through onChanged, which only
 * logs them. onBind returns null, so the service is started, not bound.
 */
package cn.belriza.android.pt.async;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.callback.OnSwitchChanged;
import cn.belriza.android.pt.ui.log.GzLogcatListActivity;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.ViewUtils;

/**
 * <pre>
 * 说明:
 *      一些常驻的功能可以放在这，Service和BroadCast同样也是Android四大组件之一，我们要利用好
 </pre>
 */

public class GzService extends Service implements OnSwitchChanged {

    protected NetStateBroadcast netStateReceiver;
    protected LocationStateReceiver locationReceiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GzLog.e("GzService", "onCreate: 后台服务 启动");
        //初始化所有广播
        registerNetReceiver();
        registerLocationReceiver();
        IntentFilter dFilter = new IntentFilter();
        dFilter.addAction("belriza_coach.debug_disable");
        dFilter.addAction("belriza_coach.debug_logcat");
        // From API 33 a receiver for non-system actions must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits the two debug actions to broadcasts from within this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(debugReceiver, dFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(debugReceiver, dFilter);
        }
    }

    /**
     * 注册自定义广播
     */
    //注册定位广播
    private void registerLocationReceiver() {
        locationReceiver = new LocationStateReceiver();
        locationReceiver.setListener(this);//此为回调
        IntentFilter fileter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);     //GPS状态改变
        registerReceiver(locationReceiver, fileter);        //注册
    }

    //网络状态广播
    private void registerNetReceiver() {
        netStateReceiver = new NetStateBroadcast();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);//连接状态改变
        registerReceiver(netStateReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GzLog.e("GzService", "onDestroy: 后台服务 销毁");
        // Each receiver registered in onCreate is unregistered here, or the system reports it as
        // leaked.
        unregisterReceiver(netStateReceiver);
        unregisterReceiver(locationReceiver);
        unregisterReceiver(debugReceiver);
        if (dotView != null && windowManager != null) {
            try {
                // removeView can throw if the view is no longer attached, for example after the
                // debug receiver already removed it; the exception is ignored so shutdown
                // continues.
                windowManager.removeView(dotView);
            } catch (Exception ex) {
                // do nothing
            }
        }
    }

    //定位状态回调<定位开启时回调值true>
    @Override
    public void onChanged(boolean showGPS) {
        GzLog.e("GzService", "onGpsState: 定位状态改变\n" + showGPS);
    }

    // ====================================================================
    // 动态调试
    // ====================================================================

    BroadcastReceiver debugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            // 开启调试
            if (action.equals("belriza_coach.debug_logcat")) {

                // 是 debug 模式
                if (AppConfig.getInstance().debugMode) {
                    // 显示日志按钮
                    if (dotView == null) {
                        showDebugDot();
                    }
                } else {
                    if (windowManager != null && dotView != null) {
                        windowManager.removeView(dotView);
                    }
                }

            }

            // 关闭 参数设置
            if (action.equals("belriza_coach.debug_disable")) {
                // The dot is removed and the flag saved before the process is killed, because
                // killProcess ends the process at once and onDestroy does not run afterwards.
                if (windowManager != null && dotView != null) {
                    windowManager.removeView(dotView);
                }

                // 保存状态
                GzSpUtil.instance().putBoolean("belriza_coach.debug_enable", false);

                // 杀进程
                Process.killProcess(Process.myPid());
            }

        }
    };

    // ====================================================================
    // 以下方法实现：
    // ====================================================================

    private WindowManager windowManager;
    private TextView dotView;

    @SuppressLint("ClickableViewAccessibility")
    private void showDebugDot() {
        // 1 实例化 windowManager
        windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);

        // 2 实例化一个 dotview
        dotView = new TextView(this);

        // The dot is a 20 dp square, converted to pixels, with a green oval background, so it
        // shows as a circle with a white "C".
        int size = ViewUtils.INSTANCE.dp2px(getResources(), 20);
        dotView.setLayoutParams(new ViewGroup.MarginLayoutParams(size, size));
        dotView.setText("C");
        dotView.setGravity(Gravity.CENTER);
        dotView.setTextSize(12);
        dotView.setTextColor(Color.WHITE);
        dotView.setBackgroundResource(R.drawable.shape_oval_soild_green);

        // Elevation exists only from Lollipop on, hence the version check; 4 dp gives the dot a
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dotView.setElevation(ViewUtils.INSTANCE.dp2px(getResources(), 4));
        }

        dotView.setOnTouchListener(GzService::onDotTouch);
        dotView.setOnClickListener(this::onDotClick);

        // 3 配置参数 并添加到 windowManager
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 设置在右下侧显示
        params.height = size;
        params.width = size;
        params.verticalMargin = ViewUtils.INSTANCE.dp2px(getResources(), 56);
        // 静态变量type
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 26) {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // FLAG_NOT_FOCUSABLE leaves keyboard focus with the window underneath, so the dot does not
        // take input away from the app behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // addView throws when the overlay permission is missing; the failure is logged and
        // dotView is cleared so a later broadcast tries again.
        try {
            windowManager.addView(dotView, params);
        } catch (Exception ex) {
            GzLog.e("GzService", "initDot4Log: 添加log按钮异常\n" + ex.getMessage());
            dotView = null;
        }
    }

    /**
     * Every case is empty and the method returns false, so touches are never consumed and the
     * click listener still fires.
     */
    private static boolean onDotTouch(View v, MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                break;
        }
        return false;
    }

    // ====================================================================
    // 启动 logcat 页面
    // ====================================================================

    private void onDotClick(View view) {

        // A Service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // an activity from it.
        startActivity(new Intent(getApplicationContext(), GzLogcatListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

}
