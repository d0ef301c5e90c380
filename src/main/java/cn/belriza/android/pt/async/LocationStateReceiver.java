/*
 * Broadcast receiver for location provider changes: on each PROVIDERS_CHANGED broadcast it checks
 * whether GPS or network location is on, logs the result and passes it to the optional
 * OnSwitchChanged listener.
 */
package cn.belriza.android.pt.async;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import cn.belriza.android.pt.callback.OnSwitchChanged;
import cn.belriza.android.pt.utils.GzLog;

public class LocationStateReceiver extends BroadcastReceiver {

    private OnSwitchChanged listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
            boolean locationEnabled = isLocationEnabled(context);
            GzLog.e("LocationStateReceiver", "onReceive: 定位状态\n" + locationEnabled);
            if (listener != null) listener.onChanged(locationEnabled); // callback 回调
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null turns the
     * callback off.
     */
    public void setListener(OnSwitchChanged listener) {
        this.listener = listener;
    }

    /**
     * 判断定位开关是否开启
     *
     * @param context
     * @return true 表示开启
     */
    @SuppressWarnings("deprecation")
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Either provider being on counts as enabled, so GPS off with network on returns true;
            // if no LocationManager is available, the method returns false.
            if (gps || network){
             return true;
            }
        }
        return false;
    }

}
