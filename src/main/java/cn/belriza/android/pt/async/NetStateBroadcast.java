/*
 * Connectivity receiver that keeps the last known connection state and network type, shows a toast
 * when the connection drops and notifies every registered OnCheckChanged listener. The instance,
 * the state flag and the listener list are static, so every receiver of this class feeds the same
 * listeners. register attaches a lazily built shared instance, and screens add and remove
 * themselves with addListener and removeListener.
 */
package cn.belriza.android.pt.async;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.callback.OnCheckChanged;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

public class NetStateBroadcast extends BroadcastReceiver {

    private static BroadcastReceiver instance;
    /**
     * Starts as true, so no disconnect is assumed before the first broadcast; it keeps its
     * previous value when no ConnectivityManager is available.
     */
    private static boolean connected = true;
    /**
     * Listeners stay in this static list until they are removed, and one added twice is notified
     * twice.
     */
    private static List<OnCheckChanged> listeners;

    private static BroadcastReceiver getInstance() {
        if (instance == null) {
            // 实例化
            synchronized (NetStateBroadcast.class) {
                if (instance == null) {
                    instance = new NetStateBroadcast();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                // A network that is still connecting counts as connected, so it does not trigger
                // the offline toast.
                connected = info != null && info.isConnectedOrConnecting();
            }

            // 网络无连接
            if (!connected) {
                GzToast.instance(context).show(R.string.belriza_tip_net_connect_not_work);
            }
            // 更新状态值
            AppConfig.getInstance().networkType = SysUtils.networdConnectTypeName(context);
            // 通知视图
            notifyListeners(connected);
        }
    }

    // callback 回调
    private void notifyListeners(boolean connected) {
        if (listeners != null && !listeners.isEmpty()) {
            for (OnCheckChanged callback : listeners) {
                // Null entries in the list are skipped rather than stopping the loop.
                if (callback != null) {
                    callback.onToggled(connected);
                }
            }
        }
    }

    /**
     * 此广播 不是静态广播！
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(getInstance(), filter);
    }

    /**
     * 由 注册广播 的一方实现回调，
     */
    public static void addListener(OnCheckChanged listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * The screen that added itself removes itself when it goes.
     */
    public static void removeListener(OnCheckChanged listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }
}
