/*
 * Sends error and debug messages to android.util.Log only when AppConfig's shared instance exists
 * and its debugMode flag is set. Otherwise each call is dropped.
 */
package cn.belriza.android.pt.utils;

import android.util.Log;

import cn.belriza.android.pt.AppConfig;

/**
 * <pre>
 * Description :  Log 封装加Config控制
 * </pre>
 */

@SuppressWarnings( "unused" )
public class GzLog
{
    public static void e(String tag, String msg) {
        AppConfig config = AppConfig.getInstance();
        if (config !=null && config.debugMode){
            Log.e(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        AppConfig config = AppConfig.getInstance();
        if (config !=null && config.debugMode){
            Log.d(tag, msg);
        }
    }





}
