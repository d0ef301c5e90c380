/*
 * Stand-in for JPush's JPushInterface (a push service that is not rebuilt here). There is no push
 * connection: init only records the state, and an alias set or delete is answered at once with
 * error code 0, sent to the app's JPushMessageReceiver as the real service reports its results.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    private static boolean debugMode;
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        report(context);
    }

    public static void deleteAlias(Context context, int sequence) {
        report(context);
    }

    private static void report(Context context) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra("errorCode", initialized ? 0 : 6002);
        context.sendBroadcast(intent);
    }
}
