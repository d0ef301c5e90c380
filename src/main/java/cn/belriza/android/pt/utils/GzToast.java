/*
 * A Toast helper cached for the most recently passed context. instance() builds a new helper
 * whenever the context changes; for an Activity it also registers a lifecycle callback that clears
 * both static references when that Activity is destroyed. The show overloads resolve string
 * resources, skip finishing or destroyed activities, and reuse one centred Toast per helper.
 */
package cn.belriza.android.pt.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import java.util.Locale;

/**
 * 提示框
 */

public class GzToast {

    private static final String TAG = "GzToast";

    private Context context;
    /**
     * Static and shared: whichever helper the last instance() call created is returned to every
     * caller.
     */
    private static GzToast toastTool;

    public GzToast(Context context) {
        this.context = context;
    }

    private static Context temp;
    private Toast toast;

    public static GzToast instance(Context context) {
        // Compares by reference, so each different context replaces the helper and discards its
        // Toast.
        if (GzToast.temp != context) {//context 变化时重新创建
            toastTool = new GzToast(context);
            if (context instanceof Activity) {
                // Registered once: a destroyed Activity no longer stays held by the static fields.
                Application application = ((Activity) context).getApplication();
                // Unregistering first keeps the single static callback registered no more than
                // once per Application, however often instance() is called.
                application.unregisterActivityLifecycleCallbacks(RELEASE_ON_DESTROY);
                application.registerActivityLifecycleCallbacks(RELEASE_ON_DESTROY);
            }
        } else if (null == toastTool) {
            synchronized (GzToast.class) {
                if (null == toastTool) {
                    toastTool = new GzToast(context);
                }
            }
        }
        GzToast.temp = context;
        return toastTool;
    }

    private static final Application.ActivityLifecycleCallbacks RELEASE_ON_DESTROY = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) {}
        @Override public void onActivityStarted(Activity a) {}
        @Override public void onActivityResumed(Activity a) {}
        @Override public void onActivityPaused(Activity a) {}
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        @Override public void onActivityDestroyed(Activity a) {
            synchronized (GzToast.class) {
                // Clears the statics only when the destroyed Activity is the cached one; other
                // activities' destruction leaves them alone.
                if (GzToast.temp == a) {
                    GzToast.temp = null;
                    toastTool = null;
                }
            }
        }
    };

    /**
     * 显示 操作失败 直接使用数字即可
     * @param code 错误码
     */
    public void showFailed(int code) {
        show(String.format(Locale.getDefault(),"操作失败 Error Code [%d]", code));
    }

    public void show(int resId) {
        show(resId, true);
    }

    public void show(String message) {
        show(message, true);
    }

    public void show(int resId, boolean isShort) {
        if (null == context) return;
        try {
            // A missing resource or any other exception is shown as a toast containing its message
            // instead of being thrown.
            String result = context.getResources().getString(resId);
            show(result, isShort);
        } catch (Exception e) {
            show("异常 " + e.getMessage(), isShort);
        }
    }

    public void show(String message, boolean isShort) {
        GzLog.d(TAG, "show: Toast [context] " + context);
        //context 判空
        if (null == context) return;
        //context 生命周期判断
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        GzLog.d(TAG, "show: Toast hash -> " + toastTool.hashCode());
        // The Toast is built once per helper, so its duration is fixed by the first call; later
        // calls change only the text, and their isShort is ignored.
        if (null == toast) {
            toast = Toast.makeText(context, message, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
            //居中显示
            toast.setGravity(Gravity.CENTER, toast.getXOffset(), 0);
        } else {
            toast.setText(message);
        }
        try {
            // show() failures are caught and logged, so callers never see them.
            toast.show();
        } catch (Exception e) {
            GzLog.e(TAG, "show: toast 弹出异常\n" + e.getMessage());
        }
    }

}
