/*
 * Shows order messages as cards, each with a Shanghai-time date, a paid title, discount and real
 * prices, a two-line member label and a nested list of label/value detail rows. Responses are
 * parsed with Gson into orderList, which the adapter reads directly. Page 1 replaces the list,
 * later pages append, and an empty result becomes a single placeholder row.
 */
package cn.belriza.android.pt.ui.msg.detail

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.belriza.android.pt.R
import cn.belriza.android.pt.adapter2.ChoiceListAdapter
import cn.belriza.android.pt.adapter2.ItemListAdapter
import cn.belriza.android.pt.adapter2.ItemViewHolder
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.msg.MsgDetailOrderListBean
import cn.belriza.android.pt.utils.GzCharTool
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.ViewUtils
import cn.belriza.android.pt.widget.GzAvatarView
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout

import com.lzy.okgo.model.Response
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class MsgDetailOrderActivity : BaseMsgDetailActivity() {

    /**
     * Backing list shared with the adapter by reference; handleResponse changes it in place and
     * then notifies the adapter.
     */
    private val orderList = ArrayList<MsgDetailOrderListBean>()

    override fun bindAdapter(rv: GzRefreshLayout) {
        // startTime is parsed with this same pattern and reformatted in Asia/Shanghai time; one
        // formatter is shared by all rows of the adapter.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        rv.adapter = object : ChoiceListAdapter<MsgDetailOrderListBean>(this, orderList, R.layout.item_msg_detail_list_order) {
            override fun onBindItem(holder: ItemViewHolder?, item: MsgDetailOrderListBean?, pos: Int, payloads: MutableList<Any>) {
                holder?.setText2(R.id.item_msg_order_tv_date, sdf.format(GzCharTool.parsedDateFromStr("yyyy-MM-dd HH:mm", item?.startTime)))
                holder?.setText2(R.id.item_msg_detail_order_tv_title, loadString(R.string.message_detail_order_voucher_pay_completed))
                holder?.setText2(R.id.item_msg_detail_order_tv_sale_off_price_val, "¥" + GzCharTool.formatNum4SportRecord(item?.discAmount ?: 0.0))

                holder?.setText2(R.id.item_msg_detail_order_tv_real_price_val, "¥" + GzCharTool.formatNum4SportRecord(item?.realPrice ?: 0.0))

                holder?.findView<GzAvatarView>(R.id.item_msg_detail_order_avatar)?.setImage(item?.pic)
                holder?.findView<TextView>(R.id.item_msg_detail_order_tv_member)?.let {
                    val content = "${item?.CHNName}\n${item?.DepartmentName}"
                    val span = SpannableString(content)
                    // The name keeps normal size, while everything from the newline to the end
                    // gets 10sp text and the tip colour; the template always holds a newline, so
                    // for "A\nB" the spans cover indices 1 to 3.
                    span.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 10f)),
                            content.indexOf("\n"), span.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(ForegroundColorSpan(loadColor(R.color.color_fm_card_value_tip_text)),
                            content.indexOf("\n"), span.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.text = span
                }

                // Turning off nested scrolling and focus keeps the inner list from scrolling on
                // its own or taking focus from the outer list.
                holder?.findView<RecyclerView>(R.id.item_msg_detail_order_child_rv)?.let {
                    it.layoutManager = LinearLayoutManager(context)
                    it.isNestedScrollingEnabled = false
                    it.isFocusable = false

                    // Rows depend on item type: type 0 gets product type, product name and unit
                    // price (3 rows); type 1 gets product type, lesson name, unit price and lesson
                    // count (4 rows); any other type gets product type, unit price and lesson
                    // count.
                    val childList = ArrayList<Pair<String, String>>()
                    childList.add(Pair(loadString(R.string.message_detail_order_cont_product_type), item?.cardType ?: ""))
                    if (item != null && item.type == 0) {
                        childList.add(Pair(loadString(R.string.message_detail_order_cont_product_name), item.cardName ?: ""))
                    } else if (item != null && item.type == 1) {
                        childList.add(Pair(loadString(R.string.message_detail_order_cont_lesson_name), item.cardName ?: ""))
                    }
                    // Unit price is formatted with an extra argument of 2, unlike the two prices
                    // shown above.
                    childList.add(Pair(loadString(R.string.message_detail_order_cont_price_unit), "¥" + GzCharTool.formatNum4SportRecord(item?.price ?: 0.0, 2)))
                    if (item == null || item.type != 0) {
                        childList.add(Pair(loadString(R.string.message_detail_order_cont_lesson_count), item?.Quantity ?: "0"))
                    }
                    // A new child adapter is built on every bind, so the nested rows always match
                    // the item being bound.
                    it.adapter=object :ItemListAdapter<Pair<String,String>>(context,childList,R.layout.item_msg_detail_order_list_child_rv){
                        override fun onBindItem(holder: ItemViewHolder?, item: Pair<String, String>?, pos: Int, payloads: MutableList<Any>) {
                            holder?.setText2(R.id.item_msg_detail_order_list_rv_tv_left, item?.first ?: "")
                            holder?.setText2(R.id.item_msg_detail_order_list_rv_tv_right, item?.second ?: "")
                        }
                    }
                }


            }

            // The view type is the item's flagEmpty, so the placeholder added for an empty result
            // can be laid out differently from real orders.
            override fun resolveItemViewType(position: Int): Int {
                return items[position].flagEmpty
            }

            // Empty-state view built from the message placeholder icon and the no-message tip.
            override fun createHeaderView(parent: Context): FrameLayout {
                val tip = loadString(R.string.message_detail_empty)
                return ViewUtils.addListEmptyView(parent, R.mipmap.icon_placeholder_msg_empty, tip)
            }
        }
    }

    override fun handleResponse(response: Response<String>?, rv: GzRefreshLayout?) {
        val respose = Gson().fromJson<BaseListWithDataResponse<MsgDetailOrderListBean>>(response?.body(), OrderListTypeToken().type)
        // A non-zero status only shows the server message; the list and the page counter are left
        // as they were.
        if (respose.status != 0) {
            GzToast.instance(this).show(respose.message)
            return
        }
        // Only a first page that carries a list replaces old rows, including an earlier
        // placeholder; a first page whose list is null keeps what is already shown.
        if (page == 1 && orderList.isNotEmpty() && respose.list != null) {
            orderList.clear()
        }
        respose.list?.let {
            orderList.addAll(it)
            // Still empty after adding means page 1 came back with no rows, so one bean built with
            // -1 is added in their place.
            if (orderList.isEmpty()) {
                orderList.add(MsgDetailOrderListBean(-1))
            } else {
                // setNoMore gets this page's size, not the total: an empty page 3 after 20 rows
                // passes 0.
                rv?.setNoMore(it.size)
            }
            // A null list skips this whole block, so nothing is redrawn.
            rv?.adapter?.notifyDataSetChanged()
        }
    }
}
