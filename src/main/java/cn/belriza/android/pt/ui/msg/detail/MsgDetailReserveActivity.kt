/*
 * Shows a paged list of reservation messages. bindAdapter builds the row adapter over reserveList,
 * and handleResponse fills that same list from each JSON page before telling the adapter to
 * redraw. Rows use a shared time formatter and a label formatter that colours the value part. When
 * a successful load leaves the list empty, a placeholder bean built with -1 is added, and each
 * item's view type is taken from its flagEmpty. The activity registers itself with ActsUtils when
 * binding, and the approach button calls ActsUtils again to exit.
 */
package cn.belriza.android.pt.ui.msg.detail

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.belriza.android.pt.R
import cn.belriza.android.pt.adapter2.ChoiceListAdapter
import cn.belriza.android.pt.adapter2.ItemViewHolder
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.msg.MsgDetailReserveListBean
import cn.belriza.android.pt.utils.ActsUtils
import cn.belriza.android.pt.utils.GzCharTool
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.ViewUtils
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout
import com.lzy.okgo.model.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class MsgDetailReserveActivity : BaseMsgDetailActivity() {

    private val reserveList = ArrayList<MsgDetailReserveListBean>()

    override fun bindAdapter(rv: GzRefreshLayout) {
        // Registers this activity with ActsUtils; the approach button's handler later calls
        // exitActAfterClickMsgReserveItemButton on the same instance.
        ActsUtils.instance().attachAct2List(this)
        val formatter = object : (String, String) -> SpannableString {
            override fun invoke(sstart: String, send: String): SpannableString {
                val item = SpannableString("$sstart: $send")
                val sp = ForegroundColorSpan(loadColor(R.color.color_fm_card_val_primary))
                // The span starts one character after the first ": ", so it colours the space and
                // the value. For "Member: Li", indexOf gives 6, so " Li" from index 7 is coloured
                // and "Member:" keeps its default colour.
                item.setSpan(sp, item.indexOf(": ") + 1, item.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                return item
            }
        }
        // One formatter is shared by every bound row and is pinned to Asia/Shanghai, so shown
        // times do not depend on the device's zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")

        rv.adapter = object : ChoiceListAdapter<MsgDetailReserveListBean>(this, reserveList, R.layout.item_msg_detail_list_reserve) {
            override fun onBindItem(d: ItemViewHolder?, bean: MsgDetailReserveListBean?, i: Int, payloads: List<Any>?) {
                val tvDate = d?.findView(R.id.item_msg_reserve_tv_date) as TextView?
                val tvTitle = d?.findView(R.id.item_msg_reserve_tv_title) as TextView?
                val tvMemberName = d?.findView(R.id.item_msg_reserve_tv_member_name) as TextView?
                val tvClzDate = d?.findView(R.id.item_msg_reserve_tv_clz_date) as TextView?
                val btnGo = d?.findView(R.id.item_msg_reserve_btn_approach_now) as TextView?

                tvDate?.text = sdf.format(GzCharTool.parsedDateFromStr("yyyy-MM-dd HH:mm", bean?.startTime))
                // Falls back to the literal title when coachtype is null.
                tvTitle?.text = bean?.coachtype ?: "课程"
                tvMemberName?.text = formatter.invoke(loadString(R.string.message_detail_reserve_member_name_startwith), bean?.member ?: "")
                tvClzDate?.text = formatter.invoke(loadString(R.string.message_detail_reserve_clz_date_startwith), bean?.clzDate() ?: "")

                // Only type 0 shows the button, but the listener is attached on every bind, so a
                // recycled view never keeps another row's handler.
                btnGo?.visibility = if (bean?.type == 0) View.VISIBLE else View.GONE
                btnGo?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Sends the message-count broadcast first, then the bench-toggle broadcast
                        // with index 0, and only then exits through ActsUtils.
                        sendBroadcast(Intent("belriza_coach.action_home_msg_count"))    // 消息数量
                        sendBroadcast(Intent("belriza_coach.action_home_toggle_bench").putExtra("main_toggle_work_bench_index", 0))
                        ActsUtils.instance().exitActAfterClickMsgReserveItemButton()
                    }
                })
            }

            // Reads reserveList directly, so the placeholder's flagEmpty becomes its view type and
            // any position must be inside the list.
            override fun resolveItemViewType(i: Int): Int = reserveList[i].flagEmpty

            // Supplies the empty-state view, a placeholder icon with the empty prompt.
            override fun createHeaderView(context: Context): FrameLayout? {
                val prompt = loadString(R.string.message_detail_reserve_empty)
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_placeholder_msg_empty, prompt)
            }
        }
    }

    override fun handleResponse(response: Response<String>?, layout: GzRefreshLayout?) {
        val respose = Gson()
                .fromJson<BaseListWithDataResponse<MsgDetailReserveListBean>>(response?.body(), object : TypeToken<BaseListWithDataResponse<MsgDetailReserveListBean>>() {}.type)
        // A non-zero status only shows the server message and leaves the current rows untouched.
        when (respose.status != 0) {
            true -> GzToast.instance(this).show(respose.message)
            false -> {
                // Old rows are dropped only on page 1 and only when the new list is non-null, so a
                // page without a list keeps what is shown. This also removes an earlier
                // placeholder.
                if (page == 1 && reserveList.isNotEmpty() && respose.list != null) reserveList.clear()

                if (respose?.list != null) {
                    reserveList.addAll(respose.list)
                    // An empty result adds the placeholder. Otherwise the refresh layout gets this
                    // page's size, not the total, to decide whether more pages exist.
                    when (reserveList.isEmpty()) {
                        true -> reserveList.add(MsgDetailReserveListBean(-1))
                        else -> layout?.setNoMore(respose.list.size)
                    }
                    layout?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

}
