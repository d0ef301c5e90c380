package cn.belriza.android.pt.ui.msg.box

import cn.belriza.android.pt.bean.base.BaseListRespose
import cn.belriza.android.pt.bean.msg.MsgBoxListBean

import com.google.gson.c.a_2

/**
 * Subclassed with the full generic type so showMsgList can parse into
 * BaseListRespose<MsgBoxListBean>.
 */
class MsgBoxListToken : a_2<BaseListRespose<MsgBoxListBean>>()
