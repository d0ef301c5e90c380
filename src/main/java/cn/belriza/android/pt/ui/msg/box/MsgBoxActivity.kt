/*
 * Message box screen showing a fixed list of five category rows, where each row shows its latest
 * message, date and unread badge and opens a detail screen when tapped. initPresenter styles the
 * title bar, attaches the presenter and builds the rows once, and every onResume asks the
 * presenter for the box summary. showMsgList parses the JSON with Gson, copies date, count and
 * message onto the row of the same type, redraws the list and sends a broadcast. The rows list is
 * shared between the adapter and showMsgList, so updates change the beans in place and never
 * replace the list.
 */
package cn.belriza.android.pt.ui.msg.box

import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.belriza.android.pt.R
import cn.belriza.android.pt.adapter2.ItemListAdapter
import cn.belriza.android.pt.adapter2.ItemViewHolder
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.msg.MsgBoxListBean
import cn.belriza.android.pt.ui.BaseActivityKotWrapper
import cn.belriza.android.pt.ui.msg.MsgPresenter
import cn.belriza.android.pt.ui.msg.MsgView
import cn.belriza.android.pt.ui.msg.detail.MsgDetailOrderActivity
import cn.belriza.android.pt.ui.msg.detail.MsgDetailOtherActivity
import cn.belriza.android.pt.ui.msg.detail.MsgDetailReserveActivity
import cn.belriza.android.pt.utils.ActsUtils
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.StatusBarUtil

import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_msg_box.*

import java.util.ArrayList

class MsgBoxActivity : BaseActivityKotWrapper(), MsgView {

    private val className = this.javaClass.simpleName
    private val msgBoxList = ArrayList<MsgBoxListBean>()
    private var presenter = MsgPresenter()
    override fun initPresenter() {
        StatusBarUtil.setColorAndDarkFontInFragment(
            this,
            layout_title_root,
            loadColor(R.color.home_color_bottom_black),
            false
        )

        ActsUtils.instance().attachAct2List(this)

        layout_title_root.setBackgroundColor(loadColor(R.color.home_color_bottom_black))
        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)
        layout_title_btn_back.setOnClickListener {
            finish()
        }

        layout_title_tv_title.apply {
            text = loadString(R.string.message_box_title)
        }

        // Attaching makes this activity the target of the presenter's getMvpView calls, so the
        // loads started in onResume can report back here.
        presenter.attach(this)

        initBoxList()
    }

    private fun initBoxList() {
        // These type values, 0 to 4, must match MsgPresenter.loadMsgByType, the routing in
        // onItemClick and the type field in the server response, because showMsgList merges rows
        // by that number.
        msgBoxList.add(MsgBoxListBean(
            R.mipmap.icon_msg_reserve,
            loadString(R.string.message_box_reserve),
            type = 0
        ))
        msgBoxList.add(MsgBoxListBean(
            R.mipmap.icon_msg_lesson,
            loadString(R.string.message_box_lesson),
            type = 1
        ))
        msgBoxList.add(MsgBoxListBean(
            R.mipmap.icon_msg_lesson_changed,
            loadString(R.string.message_box_lesson_changed),
            type = 2
        ))
        msgBoxList.add(MsgBoxListBean(
            R.mipmap.icon_msg_order,
            loadString(R.string.message_box_order),
            type = 3
        ))
        msgBoxList.add(MsgBoxListBean(
            R.mipmap.icon_msg_system,
            loadString(R.string.message_box_system),
            type = 4
        ))

        amb_box_list.apply {
            layoutManager = LinearLayoutManager(this@MsgBoxActivity)
            adapter = object : ItemListAdapter<MsgBoxListBean>(
                this@MsgBoxActivity,
                msgBoxList,
                R.layout.item_msg_box_list
            ) {
                override fun onBindItem(
                    holder: ItemViewHolder?,
                    bean: MsgBoxListBean?,
                    position: Int,
                    payloads: MutableList<Any>
                ) {
                    // The divider is hidden only under the last row, so five rows show four
                    // dividers.
                    holder?.findView<View?>(R.id.item_msg_box_line)?.apply {
                        visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
                    }

                    val icon = holder?.findView<ImageView>(R.id.item_msg_box_icon)
                    val title = holder?.findView<TextView>(R.id.item_msg_box_tv_title)
                    val date = holder?.findView<TextView>(R.id.item_msg_box_tv_date)
                    val msg = holder?.findView<TextView>(R.id.item_msg_box_tv_msg)
                    val count = holder?.findView<TextView>(R.id.item_msg_box_tv_count)

                    icon?.setImageResource(bean?.icon ?: 0)
                    title?.text = bean?.title ?: ""
                    date?.text = bean?.date ?: ""
                    // A missing or empty message shows the placeholder string instead, and either
                    // text is rendered as HTML markup.
                    msg?.text = Html.fromHtml(
                        if (TextUtils.isEmpty(bean?.message))
                            loadString(R.string.tip_msg_box_empty) else bean?.message
                    )
                    // A count of 0 or below hides the badge but keeps its space. A count from 1 to
                    // 9 shows the number, and anything above 9 shows 9+, so 12 becomes 9+ while 5
                    // stays 5.
                    val countInt = bean?.count ?: 0
                    if (countInt <= 0) {
                        count?.visibility = View.INVISIBLE
                    } else {
                        count?.visibility = View.VISIBLE
                        count?.text = (if ((bean?.count ?: 0) > 9) "9+" else bean?.count).toString()
                    }
                }

                override fun onItemClick(view: View, bean: MsgBoxListBean?, position: Int) {
                    // Type 0 opens the reservation detail and type 3 the order detail, while every
                    // other type opens the shared detail screen. In each case the type is passed
                    // on as the msg_detail_type extra.
                    val type = bean?.type ?: 0

                    startActivity(
                        Intent(
                            this@MsgBoxActivity,
                            when(type) {
                                0 -> {
                                    // 预约消息
                                    MsgDetailReserveActivity::class.java
                                }
                                3 -> {
                                    // 订单消息
                                    MsgDetailOrderActivity::class.java
                                } else -> {
                                    MsgDetailOtherActivity::class.java
                                }
                            }
                        ).putExtra("msg_detail_type", bean?.type ?: 0)
                    )
                }
            }

        }
    }

    override fun showMsgList(response: Response<String>?) {
        val respose = com.google.gson.Gson().fromJson<BaseListWithDataResponse<MsgBoxListBean>>(response?.body(), MsgBoxListToken().type) as BaseListWithDataResponse<MsgBoxListBean>
        // A non-zero status shows the server's message and leaves the rows, the badges and the
        // broadcast untouched.
        if (respose.status != 0) {
            GzToast.instance(this).show(respose.message)
            return
        }

        // Each response entry updates the row with the same type. Entries with an unknown type are
        // ignored, a repeated type ends with the last entry's values, and rows absent from the
        // response keep their previous values. A null date or message becomes an empty string.
        respose.list?.apply {
            this.forEach { rspBean ->
                msgBoxList.forEach {
                    if (rspBean.type == it.type) {
                        it.date = rspBean.date ?: ""
                        it.count = rspBean.count
                        it.message = rspBean.message ?: ""
                    }
                }
            }

        }

        // The adapter reads the same beans, so a full redraw is enough to show the merged values.
        amb_box_list.adapter?.apply {
            notifyDataSetChanged()
        }

        // Sent only after a successful parse and with no extras, for any receiver registered for
        // this action.
        val i = Intent("belriza_coach.action_home_msg_count")
        sendBroadcast(i)
    }

    override fun showLoadError() {
        GzToast.instance(this).show(R.string.loading_data_failed)
    }

    /**
     * Reloading on every resume refreshes the counts when the user returns from a detail screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadMsgBox()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_msg_box
    }
}
