/*
 * Shows a member's body-measurement history as a paged list and as a line chart of one metric,
 * chosen by four tabs. Setup attaches the activity to the presenter, reads the member id, builds
 * the tabs and the list, and the first page is requested from initTabs. Results come back through
 * showHistory or showError. dataList is shared by the list adapter, the axis formatter and both
 * chart builders, and the chart plots a reversed copy of it. tabType picks the plotted field, and
 * hasLoaded keeps tab switches from drawing the chart before any records exist.
 */
package cn.belriza.android.pt.ui.member.bodymeasure

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.R
import cn.belriza.android.pt.adapter2.ChoiceListAdapter
import cn.belriza.android.pt.adapter2.ItemViewHolder
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.member.MemberBodyMeasureHistoryListBean
import cn.belriza.android.pt.ui.BaseActivityKotWrapper
import cn.belriza.android.pt.ui.web.HtmlActivity
import cn.belriza.android.pt.utils.GzCharTool
import cn.belriza.android.pt.utils.GzLog
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.GzSpanTypeface
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.StatusBarUtil
import cn.belriza.android.pt.utils.ViewUtils
import cn.belriza.android.pt.widget.chart.CircleLineRenderer
import cn.belriza.android.pt.widget.chart.ValueLabelRenderer
import cn.belriza.android.pt.widget.x_rv.XRecyclerView

import com.lzy.okgo.model.Response
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import im.unicolas.trollbadgeview.tablayout.TabLayout

import kotlinx.android.synthetic.main.activity_user_body_measure_history.*

/**
 * 显示会员身体数据测量历史页面
 */
class MemberBodyMeasureHistoryActivity : BaseActivityKotWrapper()
    , MeasureView
    , XRecyclerView.LoadingListener
    , TabLayout.OnTabSelectedListener {

    // Attached in initPresenter; its loadHistory results arrive through this activity's
    // showHistory and showError callbacks.
    private val presenter = MeasurePresenter()
    // Set to 1 on refresh and raised before each load-more; a failed later page lowers it again so
    // the next load-more asks for the same page.
    private var pageNum: Int = 0 // 页数
    // The same instance is handed to the adapter, so changes here plus notifyDataSetChanged update
    // the list; after an empty first page it holds one placeholder bean with flagEmpty -1.
    private val dataList: MutableList<MemberBodyMeasureHistoryListBean> = mutableListOf()

    // Read from the intent before the first load and also appended to each detail URL.
    private var memberId: String = ""

    // Also decides whether showHistory builds the chart from scratch or only rebuilds its entries.
    private var hasLoaded = false
    /**  0 体重, 1 骨骼肌, 2 体脂率, 3 BMI*/
    private var tabType = 0

    override fun initPresenter() {
        StatusBarUtil.setColorAndDarkFontInFragment(this, layout_title_root, loadColor(R.color.home_color_bottom_black), false)
        layout_title_root.setBackgroundColor(loadColor(R.color.home_color_bottom_black))
        layout_title_tv_title.text = loadString(R.string.member_detail_card_body_measure_btn_more)
        layout_title_tv_title.setTextColor(loadColor(R.color.color_white))
        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)
        layout_title_btn_back.setOnClickListener {
            finish()
        }

        presenter.attach(this)
        // Must be set before initTabs runs, because initTabs starts the first request with this
        // id.
        memberId = intent.getStringExtra("body_measure_history_member_id")

        initTabs()
        initRecyclerView()


        aubmh_line_chart.xAxis.setEnabled(true)
        aubmh_line_chart.xAxis.setDrawAxisLine(true)
        aubmh_line_chart.setXAxisRenderer(ValueLabelRenderer(aubmh_line_chart))
        val r = CircleLineRenderer(this@MemberBodyMeasureHistoryActivity,
                aubmh_line_chart,
                aubmh_line_chart.animator,
                aubmh_line_chart.viewPortHandler)
        r.setCircleOnly(true)
        aubmh_line_chart.setRenderer(r)
        // Maps an x position back to a record date. With 10 records, x 0 gives index 9 and that
        // item's date as MM/dd; x 12 gives index -2, clamped to 0.
        aubmh_line_chart.xAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // value == 第几个点(从0开始)

                try {
                    // 图表中的数据是倒序的, 换算成 dataList 中的下标, 下标为负时取第一个
                    val index = dataList.size - 1 - value.toInt()
                    return GzCharTool.formatNormalDateWithPattern("MM/dd", dataList[if (index<0) 0 else index].date)
                } catch (e: Exception) {}
                // Returned for an empty list, a negative x (index past the end) or a date that
                // fails to format.
                return ""
            }
        })
    }

    // Tab order must match the tabType codes 0 to 3 used by both chart builders.
    private fun initTabs() {
        aubmh_tab_layout.addTab(aubmh_tab_layout.newTab().setText("体重"))
        aubmh_tab_layout.addTab(aubmh_tab_layout.newTab().setText("骨骼肌"))
        aubmh_tab_layout.addTab(aubmh_tab_layout.newTab().setText("体脂率"))
        aubmh_tab_layout.addTab(aubmh_tab_layout.newTab().setText("BMI"))
        aubmh_tab_layout.setTabTextColors(Color.parseColor("#87899B"), Color.WHITE)
        for (i in 0 until aubmh_tab_layout.tabCount) {
            // Drops the default tab background so only the selected-tab drawable shows.
            aubmh_tab_layout.getTabAt(i)?.tabView?.background = null
        }
        aubmh_tab_layout.addOnTabSelectedListener(this)
        // Runs this activity's own selected-tab handler on tab 0 to apply the selected style and
        // set tabType 0; it cancels requests by tag, so it must come before onRefresh.
        onTabSelected(aubmh_tab_layout.getTabAt(0))

        // Loads page 1 once the first tab is styled and tabType is set.
        onRefresh()
    }

    private fun initRecyclerView() {
        // Only load-more is driven by the list; page 1 comes from initTabs.
        aubmh_recycle_list.setPullRefreshEnabled(false)
        aubmh_recycle_list.setLoadingListener(this)
        aubmh_recycle_list.setLayoutManager(LinearLayoutManager(this))
        aubmh_recycle_list.isNestedScrollingEnabled = false
        aubmh_recycle_list.adapter = BodyMeasureHistoryAdapter(this, dataList, R.layout.item_user_body_measure_history_list)
    }

    // toggle true picks the inbody path and type=0, false the tongfang path and type=1. Example:
    // false, testId t1, memberId m1 gives h5Url + tongfang path + "?testId=t1&memberId=m1&type=1".
    private fun buildUrl(toggle: Boolean, testId: String): String {
        return StringBuilder(AppConfig.getInstance().h5Url)
                .append(if (toggle) AppConfig.getInstance().inbodyDetailsPagePath else AppConfig.getInstance().tongfangDetailsPagePath).append("?")
                .append("testId=").append(testId).append("&")
                .append("memberId=").append(memberId).append("&")
                .append("type=").append(if (!toggle) 1 else 0).toString()
    }

    /**
     * 使用折线图显示每种身体数据的趋势
     */
    private fun refreshLineChart() {
        // Reverses a copy so the list keeps dataList order while the chart gets the reverse,
        // matching the index math in the axis formatter.
        val aListInChart = dataList.toMutableList()
        aListInChart.reverse()
        // x is the position in the reversed copy: for dataList [A, B, C], C is at x 0 and A at x
        // 2, and the formatter maps x 0 back to index 2, C's date.
        val entries: List<Entry> = aListInChart.mapIndexed { i, bean ->
            GzLog.e(tag, "lineChart  即将填充图表的数据: i: $i")
            when (tabType) {
                0 -> Entry(i.toFloat(), bean.weight.toFloat())
                1 -> Entry(i.toFloat(), bean.gslm.toFloat())
                2 -> Entry(i.toFloat(), bean.pbf.toFloat())
                3 -> Entry(i.toFloat(), bean.bmi.toFloat())
                else -> Entry(i.toFloat(), 0f)
            }
        }
        // Kept for the else branch, which sets no colour of its own.
        var dataColor = Color.parseColor("#20D38F")
        var dataUnit = ""
        // Declared without a value, so every branch below must assign it exactly once.
        val bgResId: Int
        when (tabType) {
            0 -> {
                dataColor = Color.parseColor("#20D38F")
                dataUnit = "单位kg"
                bgResId = R.drawable.shape_gradient_body_measure_history_weight
            }
            1 -> {
                dataColor = Color.parseColor("#856BFC")
                dataUnit = "单位kg"
                bgResId = R.drawable.shape_gradient_body_measure_history_mascle
            }
            2 -> {
                dataColor = Color.parseColor("#FF9951")
                dataUnit = ""
                bgResId = R.drawable.shape_gradient_body_measure_history_fat
            }
            3 -> {
                dataColor = Color.parseColor("#5F79FF")
                dataUnit = ""
                bgResId = R.drawable.shape_gradient_body_measure_history_bmi
            }
            else -> {
                bgResId = R.drawable.shape_gradient_body_measure_history_weight
            }
        }
        aubmh_tv_unit.text = dataUnit
        aubmh_line_chart.showData(entries, dataColor, bgResId, "", dataColor, true)
        // Passes the record count minus six, e.g. 4 for ten records, aiming the view at the high x
        // positions that hold the first items of dataList.
        aubmh_line_chart.moveToIndex(dataList.size - 6)
    }
    // Rebuilds the first data set from the whole list instead of adding only the new page, because
    // reversing puts the new page at low x and shifts every earlier point.
    private fun appendChartEntries() {
        val dataSetCount = aubmh_line_chart?.data?.dataSetCount ?: 0
        // Leaves the chart alone when it has no data set yet, i.e. before refreshLineChart has
        // run.
        if (dataSetCount <= 0) return

        val plainList = dataList.toMutableList()
        plainList.reverse()
        val set = aubmh_line_chart.data.dataSets[0]

        set.clear()
        // mapIndexed serves only as an indexed loop here; its result is discarded.
        plainList.mapIndexed { i, bean ->
            when (tabType) {
                0 -> { set.addEntry(Entry(i.toFloat(), bean.weight.toFloat())) }
                1 -> { set.addEntry(Entry(i.toFloat(), bean.gslm.toFloat())) }
                2 -> { set.addEntry(Entry(i.toFloat(), bean.pbf.toFloat())) }
                3 -> { set.addEntry(Entry(i.toFloat(), bean.bmi.toFloat())) }
                else -> { set.addEntry(Entry(i.toFloat(), 0f)) }
            }
        }
        // The data object recalculates its bounds first, then the chart refreshes its axes from
        // them before the visible range is set.
        aubmh_line_chart.data.notifyDataChanged()
        aubmh_line_chart.notifyDataSetChanged()
        // Limits the visible span to 4 x-units after the bounds change.
        aubmh_line_chart.setVisibleXRangeMaximum(4f)
        aubmh_line_chart.invalidate()
    }
    override fun getLayoutId(): Int = R.layout.activity_user_body_measure_history

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    // Undoes the colour, size and background that onTabSelected applies.
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val textView = tab?.tabView?.textView
        textView?.setTextColor(Color.parseColor("#87899B"))
        textView?.textSize = 13f
        textView?.background = null
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val textView = tab?.tabView?.textView
        textView?.setTextColor(Color.WHITE)
        textView?.textSize = 14f
        textView?.setBackgroundResource(R.drawable.shape_corner15_solid_20d38f)
        textView?.setPadding(ViewUtils.dp2px(resources, 9f), ViewUtils.dp2px(resources, 4f), ViewUtils.dp2px(resources, 9f), ViewUtils.dp2px(resources, 4f))

        GzOkgo.instance().cancelWithTag(tag) // 取消加载页的网络请求
        // A null tab falls back to the weight chart.
        tabType = tab?.position ?: 0
        // Before the first non-empty page there is nothing to plot; showHistory will draw with
        // whatever tabType is current.
        if (hasLoaded) {
            refreshLineChart()
        }
    }

    override fun onRefresh() {
        pageNum = 1
        presenter.loadHistory(pageNum, memberId)
    }

    override fun onLoadMore() {
        // Raised before the request; showHistory and showError lower it again on failure.
        pageNum++
        presenter.loadHistory(pageNum, memberId)
    }

    override fun showHistory(response: Response<String>?) {
        // Stops the loading indicator before parsing, so it ends even when the status is an error.
        finishRefresh(pageNum, aubmh_recycle_list)
        val bean = Gson().fromJson<BaseListWithDataResponse<MemberBodyMeasureHistoryListBean>>(response?.body(), ResponseTypeToken().type)
        if (bean.status != 0) {
            // Only later pages roll back; page 1 stays 1.
            if (pageNum > 1) pageNum--
            GzToast.instance(this@MemberBodyMeasureHistoryActivity).show(bean.message)
            return
        }

        // A fresh page 1 replaces old rows, including an empty-state placeholder.
        if (pageNum == 1 && dataList.isNotEmpty()) {
            dataList.clear()
        }
        if (bean.list != null) {
            dataList.addAll(bean.list)
            if (dataList.isNotEmpty()) {
                // The first non-empty result builds the chart with the current tabType.
                if (!hasLoaded) {
                    refreshLineChart()
                }
                // Set only once real records exist, so a later tab switch still skips the chart
                // when the list is missing or empty.
                hasLoaded = true
                // dataList here is the whole list, so an empty later page still reaches this
                // point, rebuilds unchanged entries and reports 0 items below.
                if (pageNum > 1) {
                    appendChartEntries()
                }
                // Passes this page's item count, not the total, together with 50.
                aubmh_recycle_list.updateNoMore(bean.list.size, 50)
            } else {
                // 加入一段空数据, 制作空视图
                dataList.add(MemberBodyMeasureHistoryListBean().apply { flagEmpty = -1 })
            }

            aubmh_recycle_list.adapter?.notifyDataSetChanged()
        }
    }

    // Leaves dataList and the chart as they were, so earlier rows stay on screen.
    override fun showError() {
        finishRefresh(pageNum, aubmh_recycle_list)
        if (pageNum > 1) pageNum--
        GzToast.instance(this).show(R.string.loading_data_failed)
    }


    /** 数据列表 */
    inner class BodyMeasureHistoryAdapter(
            context: Context,
            list: List<MemberBodyMeasureHistoryListBean>?,
            layoutId: Int
    ) : ChoiceListAdapter<MemberBodyMeasureHistoryListBean>(context, list, layoutId) {

        /**
         * Each metric cell becomes two lines: the number in a custom font at 20sp and green, and
         * the plain label below it.
         */
        override fun onBindItem(holder: ItemViewHolder?, bean: MemberBodyMeasureHistoryListBean?, i: Int, payloads: MutableList<Any>?) {
            val tvDate = holder?.getView(R.id.item_user_body_measure_history_tv_date) as TextView?
            val tv0 = holder?.getView(R.id.item_user_body_measure_history_tv0) as TextView?
            val tv1 = holder?.getView(R.id.item_user_body_measure_history_tv1) as TextView?
            val tv2 = holder?.getView(R.id.item_user_body_measure_history_tv2) as TextView?
            val tv3 = holder?.getView(R.id.item_user_body_measure_history_tv3) as TextView?

            tvDate?.text = bean?.date ?: ""

            fun formatSpan(sval: String, stip: String): SpannableString = SpannableString("$sval\n$stip").apply {
                val typeface = ResourcesCompat.getFont(context, R.font.font_daily_share_data)
                val ss = GzSpanTypeface("", typeface, ViewUtils.sp2px(resources, 20f),
                        Color.parseColor("#3DD195"))
                // The newline is always present because it is added above, so the span covers
                // exactly the number.
                setSpan(ss, 0, indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tv0?.text = run {
                val sval = GzCharTool.formatNum4SportRecord(bean?.weight ?: 0.0)
                formatSpan(sval, "体重(kg)")
            }

            val svalTmp = GzCharTool.formatNum4SportRecord(bean?.gslm ?: 0.0)
            // Only muscle shows "--" for a zero value, e.g. gslm 0.0; the other metrics show the
            // formatted zero.
            val sval = if (svalTmp.toFloat() == 0f) "--" else GzCharTool.formatNum4SportRecord(bean?.gslm ?: 0.0)

            tv1?.text = formatSpan(sval, "骨骼肌(kg)")
            tv2?.text = run {
                val sval = GzCharTool.formatNum4SportRecord(bean?.pbf ?: 0.0)
                formatSpan(sval, "体脂率(%)")
            }
            tv3?.text = run {
                val sval = GzCharTool.formatNum4SportRecord(bean?.bmi ?: 0.0)
                formatSpan(sval, "BMI")
            }
        }

        /**
         * Gives the placeholder bean (flagEmpty -1) a view type of its own, separate from real
         * records.
         */
        override fun resolveItemViewType(position: Int): Int {
            return items[position].flagEmpty
        }

        /**
         * Supplies the empty-state view with its placeholder image and text.
         */
        override fun createHeaderView(context: Context): FrameLayout? {
            return ViewUtils.addListEmptyView(context, R.mipmap.icon_placeholder_msg_empty, "暂无数据")
        }

        /**
         * type 2 only shows a tip; type 0 opens the inbody page, and any other type or a null bean
         * opens the tongfang page with an empty testId if the bean is null.
         */
        override fun onItemClick(view: View?, bean: MemberBodyMeasureHistoryListBean?, i: Int) {

            // 跳转到H5页面, 展示详情
            if (null != bean && bean.type == 2) {
                GzToast.instance(this@MemberBodyMeasureHistoryActivity).show(R.string.member_detail_card_body_measure_detail_tip_0)
                return
            }
            startActivity(Intent(this@MemberBodyMeasureHistoryActivity, HtmlActivity::class.java)
                    .putExtra("belriza_coach.web_url", buildUrl(bean != null && bean.type == 0, bean?.testid ?: ""))
                    .putExtra("belriza_coach.support_zoom", true)
            )
        }
    }

    // A subclass keeps the generic list type available at runtime so Gson can build the typed
    // response.
    class ResponseTypeToken : TypeToken<BaseListWithDataResponse<MemberBodyMeasureHistoryListBean>>()

}
