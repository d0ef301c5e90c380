/*
 * Shows messages of the non-order categories as rows of date, title and HTML-rendered body,
 * choosing which bean fields fill title and body from msgType. Loading, paging and empty handling
 * follow the order screen: parsed responses fill otherList, page 1 replaces it, later pages
 * append, and an empty result becomes one placeholder row.
 */
package cn.belriza.android.pt.ui.msg.detail

import android.content.Context
import android.text.Html
import android.widget.FrameLayout

import cn.belriza.android.pt.R
import cn.belriza.android.pt.adapter2.ChoiceListAdapter
import cn.belriza.android.pt.adapter2.ItemViewHolder
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.msg.MsgDetailOtherListBean
import cn.belriza.android.pt.utils.GzCharTool
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.ViewUtils
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout

import com.lzy.okgo.model.Response
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class MsgDetailOtherActivity : BaseMsgDetailActivity() {

    private val otherList = ArrayList<MsgDetailOtherListBean>()

    override fun bindAdapter(rv: GzRefreshLayout) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")

        rv.adapter = object : ChoiceListAdapter<MsgDetailOtherListBean>(this, otherList, R.layout.item_msg_detail_list_other) {
            override fun onBindItem(holder: ItemViewHolder?, item: MsgDetailOtherListBean?, pos: Int, payloads: MutableList<Any>) {
                holder?.setText2(R.id.item_msg_other_tv_date, sdf.format(GzCharTool.parsedDateFromStr("yyyy-MM-dd HH:mm", item?.startTime)))

                // Category 1 (lessons) takes its title from coachtype and its body from message;
                // every other category uses title and content.
                holder?.setText2(R.id.item_msg_other_tv_title, if (msgType != 1) {
                    item?.title ?: ""
                } else {
                    item?.coachtype ?: ""
                })
                // The body is parsed as HTML so tags in the message show as styled text.
                holder?.setText2(R.id.item_msg_other_tv_content, Html.fromHtml(if (msgType != 1) {
                    item?.content ?: ""
                } else {
                    item?.message ?: ""
                }))
            }

            override fun resolveItemViewType(position: Int): Int {
                return items[position].flagEmpty
            }

            override fun createHeaderView(parent: Context): FrameLayout {
                val tip = loadString(R.string.message_detail_empty)
                return ViewUtils.addListEmptyView(parent, R.mipmap.icon_placeholder_msg_empty, tip)
            }
        }
    }

    override fun handleResponse(response: Response<String>?, rv: GzRefreshLayout?) {
        val respose = Gson().fromJson<BaseListWithDataResponse<MsgDetailOtherListBean>>(response?.body(), OtherListTypeToken().type)
        // A non-zero status only shows the server message and leaves the list untouched.
        if (respose.status != 0) {
            GzToast.instance(this).show(respose.message)
            return
        }
        // Page 1 replaces old rows, including an earlier placeholder, only when the response
        // carries a list.
        if (page == 1 && otherList.isNotEmpty() && respose.list != null) {
            otherList.clear()
        }
        respose.list?.let {
            otherList.addAll(it)
            // A list still empty after adding gets one bean built with -1; the adapter's view type
            // comes from its flagEmpty.
            if (otherList.isEmpty()) {
                otherList.add(MsgDetailOtherListBean(-1))
            } else {
                // setNoMore receives the size of this page alone, not of the whole list.
                rv?.setNoMore(it.size)
            }
            rv?.adapter?.notifyDataSetChanged()
        }
    }

}
