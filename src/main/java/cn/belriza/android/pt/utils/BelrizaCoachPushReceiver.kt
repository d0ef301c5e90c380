/*
 * Logs each broadcast from the push service, chosen by its intent action, and when a notification
 * arrives it also sends a fixed broadcast so a listener for the home message count can react.
 * Nothing is stored; each call stands alone.
 */
package cn.belriza.android.pt.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 接收处理自定义消息，通知，通知点击事件等
 */
@Suppress("MemberVisibilityCanBePrivate")
class BelrizaCoachPushReceiver : BroadcastReceiver() {

    private val TAG = javaClass.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action becomes an empty string, which matches no branch and ends in the
        // fallback log.
        val action = intent?.action ?: ""
        // Missing extras become an empty Bundle, so the branches read keys without null checks,
        // and a missing connection flag reads as false.
        val extras = intent?.extras ?: Bundle()
        when (action) {
            "cn.jpush.android.intent.REGISTRATION" -> {
                // 注册ID
                val regId = extras.getString("cn.jpush.android.REGISTRATION_ID")!!
                GzLog.e(TAG, "onReceive: 极光推送 [注册]\n$regId")
            }
            "cn.jpush.android.intent.MESSAGE_RECEIVED" -> {
                // 收到一条自定义消息
                GzLog.e(TAG, "onReceive: 极光推送 [自定义消息] 到达\n$extras")
            }
            "cn.jpush.android.intent.CONNECTION" -> {
                // 连接状态变化
                val connected = extras.getBoolean("cn.jpush.android.CONNECTION_CHANGE", false)
                GzLog.e(TAG, "onReceive: 极光推送   [连接状态变化]\n是否连接: $connected")
            }
            "cn.jpush.android.intent.NOTIFICATION_OPENED" -> {
                // 用户点击了通知
                GzLog.e(TAG, "onReceive: 极光推送  [点击通知]\n$extras")
            }
            "cn.jpush.android.intent.NOTIFICATION_RECEIVED" -> {
                // 收到了一条通知
                GzLog.e(TAG, "---------------------极光推送  [通知] 到达-----------------------")
                // A plain broadcast with no extras; if the context is null the safe call skips it
                // and only the log above remains.
                context?.sendBroadcast(Intent("belriza_coach.action_home_msg_count"))
            }
            else -> {
                GzLog.e(TAG, "onReceive: 什么鬼\naction=$action  extras=$extras")
            }
        }
    }


}
