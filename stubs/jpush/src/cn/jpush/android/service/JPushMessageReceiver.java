/*
 * Stand-in for JPush's JPushMessageReceiver: receives the results that the JPushInterface
 * stand-in broadcasts and hands them to the alias callback.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra("errorCode", 0)));
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
