/*
 * Shared screen for one message category: it reads the category from the launching intent, titles
 * the bar to match, sets up a paged pull-to-refresh list and asks the presenter for pages of
 * messages. Subclasses supply the row adapter through bindAdapter and turn each raw response into
 * list items through handleResponse. The base owns the page counter and calls bindAdapter before
 * the first onRefresh, so an adapter exists when data arrives. Results come back through the
 * MsgView callbacks showMsgList and showLoadError, and both end the refresh state first.
 */
package cn.belriza.android.pt.ui.msg.detail

import androidx.recyclerview.widget.LinearLayoutManager

import cn.belriza.android.pt.R
import cn.belriza.android.pt.ui.BaseActivityKotWrapper
import cn.belriza.android.pt.ui.msg.MsgPresenter
import cn.belriza.android.pt.ui.msg.MsgView
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.StatusBarUtil
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout
import cn.belriza.android.pt.widget.x_rv.XRecyclerView

import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_base_msg_detail.*

abstract class BaseMsgDetailActivity:BaseActivityKotWrapper(),MsgView,XRecyclerView.LoadingListener {

    // Current page, 1-based once loading starts; subclasses read it to decide whether a response
    // replaces or extends their list.
    protected var page = 0
        private set
    protected var msgType = 0 //消息类型：0-预约；1-课程；2-课程变更；3-订单；4-系统
        private set

    private val presenter = MsgPresenter()

    override fun getLayoutId(): Int {
        return R.layout.activity_base_msg_detail
    }

    override fun initPresenter() {
        StatusBarUtil.setColorAndDarkFontInFragment(this, layout_title_root, loadColor(R.color.home_color_bottom_black), false)
        layout_title_root.setBackgroundColor(loadColor(R.color.home_color_bottom_black))

        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)
        layout_title_btn_back.setOnClickListener { finish() }


        // A missing extra falls back to 0, so the screen then behaves as the reservation category.
        msgType = intent.getIntExtra("msg_detail_type", 0)
        layout_title_tv_title.text = when (msgType) {

            0 -> loadString(R.string.message_box_reserve)
            1 -> loadString(R.string.message_box_lesson)
            2 -> loadString(R.string.message_box_lesson_changed)
            3 -> loadString(R.string.message_box_order)
            4 -> loadString(R.string.message_box_system)
            else -> ""
        }

        presenter.attach(this)

        abmd_refresh_layout.layoutManager = LinearLayoutManager(this)
        abmd_refresh_layout.setLoadingListener(this)
        bindAdapter(abmd_refresh_layout)

        onRefresh()
    }

    override fun onRefresh() {
        page = 1
        presenter.loadMsgByType(msgType, page)
    }

    override fun onLoadMore() {
        // Incremented before the request is sent; showLoadError rolls it back if that request
        // fails.
        presenter.loadMsgByType(msgType, ++page)
    }

    override fun showMsgList(response: Response<String>?) {
        finishRefresh(page, abmd_refresh_layout)
        handleResponse(response, abmd_refresh_layout)
    }

    override fun showLoadError() {
        finishRefresh(page, abmd_refresh_layout)
        // Undo the increment from onLoadMore so the next scroll retries the same page; page 1 is
        // never lowered to 0.
        if (page > 1) page--
        GzToast.instance(this).show(R.string.loading_data_failed)
    }


    abstract fun bindAdapter(rv: GzRefreshLayout)
    abstract fun handleResponse(response: Response<String>?, rv: GzRefreshLayout?)

}
