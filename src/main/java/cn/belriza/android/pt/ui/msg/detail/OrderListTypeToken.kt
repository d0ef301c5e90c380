/*
 * Gson type token that keeps the full generic type of the order-message response for parsing.
 */
package cn.belriza.android.pt.ui.msg.detail

import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.msg.MsgDetailOrderListBean

import com.google.gson.reflect.TypeToken

class OrderListTypeToken : TypeToken<BaseListWithDataResponse<MsgDetailOrderListBean>>()
