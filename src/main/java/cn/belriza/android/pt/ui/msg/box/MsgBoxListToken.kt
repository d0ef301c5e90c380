package cn.belriza.android.pt.ui.msg.box

import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.msg.MsgBoxListBean

import com.google.gson.reflect.TypeToken

/**
 * Subclassed with the full generic type so showMsgList can parse into
 * BaseListWithDataResponse<MsgBoxListBean>.
 */
class MsgBoxListToken : TypeToken<BaseListWithDataResponse<MsgBoxListBean>>()
