/*
 * Shows a paged week calendar on top and, under it, the training sessions booked for the selected
 * day. initViews attaches the presenter, builds the week pager, the weekday header row and the
 * session list, and sets the selection to today. loadData then asks the presenter for class
 * markers across the whole span, from the first day of the first week to the last day of the last
 * week; until a detail response has succeeded, it also selects today. The presenter answers
 * through showCalendarList, which flags days that have classes, and showCalendarDetail, which
 * refills trainingList and derives each session's status from the current time. Picking a day or a
 * week page, the back-to-current-week button and the date picker activity all change
 * selectedCalendarData and then trigger onRefresh. initViews must run before loadData, which reads
 * weekCalendarMap and the lateinit todayCalendarData.
 */
package cn.belriza.android.pt.fragment.training

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.belriza.android.pt.R
import cn.belriza.android.pt.adapter2.ChoiceListAdapter
import cn.belriza.android.pt.adapter2.ItemListAdapter
import cn.belriza.android.pt.adapter2.ItemViewHolder
import cn.belriza.android.pt.bean.CalendarData
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.base.custom.CustomData
import cn.belriza.android.pt.bean.training.TrainingCalendarBean
import cn.belriza.android.pt.fragment.LazyLoadFragment
import cn.belriza.android.pt.utils.GzCharTool
import cn.belriza.android.pt.utils.GzLog
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.LinearWeekDataTool
import cn.belriza.android.pt.utils.StatusBarUtil
import cn.belriza.android.pt.utils.ViewUtils
import cn.belriza.android.pt.widget.GzAvatarView
import cn.belriza.android.pt.widget.TrainPlanVerticalLine
import cn.belriza.android.pt.widget.x_rv.XRecyclerView
import com.lzy.okgo.model.Response
import com.google.gson.Gson
import kotlinx.android.synthetic.main.layout_fm_training_home.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * 训练-首页
 */
class TrainingHomeFragment : LazyLoadFragment(), TrainingCalendarDataView, XRecyclerView.LoadingListener {
    /**
     * Stays false until the first detail response with status 0, so only loads before that jump
     * back to today; after that, later loadData calls keep the user's selection.
     */
    private var dataLoaded = false
    /**
     * Set once in initWeekCalendar; any read before initViews throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var todayCalendarData: CalendarData // 当天日期
    /**
     * Bind code matches this against calendar cells by year, month and day fields, not by
     * identity, so a freshly obtained CalendarData still highlights the right cell.
     */
    private var selectedCalendarData: CalendarData? = null
    private val tag: String = javaClass.simpleName
    /**
     * Attached in initViews; results come back through the TrainingCalendarDataView overrides in
     * this class (showCalendarList, showCalendarDetail, onRetry).
     */
    private val presenter = TrainingCalendarPresenter()

    companion object {
        @JvmStatic
        fun getInstance() = TrainingHomeFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fm_training_home, container, false)
    }

    /**
     * Order matters: initWeekCalendar sets selectedCalendarData before updateTitleText formats it
     * into the title.
     */
    override fun initViews() {
        presenter.attach(this)
        // 设置标题bar属性
        layout_title_root.setBackgroundColor(getColorById(R.color.home_color_bottom_black))
        layout_title_btn_right.text = getStringById(R.string.ctas_fm_train_btn_back_cur_week)
        layout_title_btn_right.setTextColor(getColorById(R.color.color_fm_card_val_primary))
        layout_title_tv_title.compoundDrawablePadding = ViewUtils.dp2px(resources, 5f)
        layout_title_tv_title.setCompoundDrawables(null, null,
                resources.getDrawable(R.mipmap.icon_fm_train_title_extend).apply {
                    // setCompoundDrawables draws a drawable only inside its bounds, so they are
                    // set to the drawable's minimum size here.
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }, null)
        initWeekCalendar()
        initRefreshList()
        updateTitleText()
        // Resets the selection to today and rebinds every week page so the highlight moves;
        // selectCalendarDate then scrolls to today's week and reloads the list.
        layout_title_btn_right.setOnClickListener {
            selectedCalendarData = todayCalendarData
            layout_fm_train_rv_days.adapter?.notifyDataSetChanged()
            selectCalendarDate(todayCalendarData)
        }
        // The current selection goes out as unpadded year-month-day, e.g. month 3 and day 7 become
        // "…-3-7"; onActivityResult reads the reply for request code 3000.
        layout_title_tv_title.setOnClickListener {
            // 跳转到自定义日期日历
            startActivityForResult(Intent(activity, CustomDateTrainingActivity::class.java)
                    .putExtra("cur_selected_date", "${selectedCalendarData?.year}-${selectedCalendarData?.month}-${selectedCalendarData?.day}"),
                    3000)
        }
    }

    override fun loadData() {
        StatusBarUtil.setColorAndDarkFontInFragment(activity, layout_title_root,
                getColorById(R.color.home_color_bottom_black), false)
        // weekCalendarMap keys must run from 0 to size-1, and the first and last week lists must
        // be non-empty; otherwise the cast to CalendarData throws.
        val firstWeek = weekCalendarMap[0]?.get(0) as CalendarData
        val lastWeek = weekCalendarMap[weekCalendarMap.size - 1]?.let { it[it.size - 1] } as CalendarData
        val firstDay = "${firstWeek.year}-${firstWeek.month}-${firstWeek.day}"
        val lastDay = "${lastWeek.year}-${lastWeek.month}-${lastWeek.day}"
        // Requests markers for every day shown in the pager in a single call, not only the visible
        // week.
        presenter.loadCalendarList(firstDay, lastDay)
        if (!dataLoaded) {
            selectCalendarDate(todayCalendarData)
        }
    }

    /**
     * Backing list shared with the detail adapter; showCalendarDetail mutates it in place and then
     * calls notifyDataSetChanged.
     */
    private val trainingList = ArrayList<TrainingCalendarBean>()
    /**
     * 初始化刷新列表
     */
    private fun initRefreshList() {
        rv_training_detail.setLayoutManager(LinearLayoutManager(activity))
        rv_training_detail.setLoadingListener(this)
        rv_training_detail.setAdapter(object: ChoiceListAdapter<TrainingCalendarBean>(activity, trainingList, R.layout.item_training_class_detail_list) {
            override fun onBindItem(holder: ItemViewHolder?, bean: TrainingCalendarBean?, position: Int, payloads: MutableList<Any>?) {

                var calendarTime: TextView? = holder?.findView(R.id.tv_training_detail_item_time)
                var tvClassName: TextView? = holder?.findView(R.id.tv_training_detail_item_name)
                var tvClassType : TextView? = holder?.findView(R.id.tv_training_detail_item_class_type)
                var avatarView : GzAvatarView? = holder?.findView(R.id.cr_training_detail_item)
                var llCurRoot : LinearLayout? = holder?.findView(R.id.item_training_clz_detail_cur_root)
                var trainPlanVerticalLine : TrainPlanVerticalLine? = holder?.findView(R.id.item_training_clz_detail_vertical_line)

                // Draws the timeline's top segment on every row but the first and its bottom
                // segment on every row but the last; with 3 rows, row 0 has no top and row 2 has
                // no bottom.
                trainPlanVerticalLine?.setTopLineAvaiable(position != 0)
                trainPlanVerticalLine?.setBottomLineAvaiable(position != (items.size - 1))

                calendarTime?.let {
                    // Shows only the text after the first space of each time, so "yyyy-MM-dd
                    // HH:mm" start and end values of "… 09:00" and "… 10:00" render as
                    // "09:00-10:00"; if either lacks a space, the field is blank.
                    var hasDateStart = bean?.starttime?.contains(" ") == true && bean?.endtime?.contains(" ") == true
                    var time = ""
                    if (hasDateStart) {
                        bean?.apply {
                            var startTime = this.starttime?.substring(this.starttime?.indexOf(" ")!! + 1)
                            var endTime = this.endtime?.substring(this.endtime?.indexOf(" ")!! + 1)
                            time = "$startTime-$endTime"
                        }
                    }
                    it.text = time
                }
                tvClassName?.let {
                    it.text  = bean?.chnname ?: ""
                }
                tvClassType?.let {
                    // A missing productname leaves only the prefix string from resources.
                    it.text = String.format(Locale.CHINA, "%s%s", getStringById(R.string.ctas_fm_train_clz_type_startwith), (bean?.productname ?: ""))
                }
                avatarView?.let {
                    it.setImage(bean?.pic)
                }

                // Status "3" greys the row and uses the default circle; "2" turns the row into a
                // padded 15dp dark card with a highlighted circle; "1" is unpadded with normal
                // colours. Any other value, including null on the empty placeholder, applies none
                // of these styles.
                when (bean?.expendstatus?.toInt()) {
                    3 -> {
                        llCurRoot?.background = null
                        llCurRoot?.setPadding(0, 0, 0, 0)
                        calendarTime?.setTextColor(getColorById(R.color.color_member_detail_card_tip))
                        tvClassName?.setTextColor(getColorById(R.color.color_member_detail_card_tip))
                        trainPlanVerticalLine?.setCircleDef(true)
                    }
                    2 -> {
                        llCurRoot?.setBackgroundResource(R.drawable.shape_corner10_solid_28292b)
                        llCurRoot?.setPadding(ViewUtils.dp2px(context, 15f), ViewUtils.dp2px(context, 15f),
                                ViewUtils.dp2px(context, 15f), ViewUtils.dp2px(context, 15f))
                        calendarTime?.setTextColor(getColorById(R.color.color_fm_card_val_primary))
                        tvClassName?.setTextColor(getColorById(R.color.color_white))
                        trainPlanVerticalLine?.setCircleDef(false)
                    }
                    1 -> {
                        llCurRoot?.background = null
                        llCurRoot?.setPadding(0, 0, 0, 0)
                        calendarTime?.setTextColor(getColorById(R.color.color_fm_card_val_primary))
                        tvClassName?.setTextColor(getColorById(R.color.color_white))
                        trainPlanVerticalLine?.setCircleDef(true)
                    }
                }
            }

            // The view type is the item's flagEmpty; showCalendarDetail adds a placeholder with -1
            // when a day has no sessions.
            override fun resolveItemViewType(position: Int): Int {
                return items[position].flagEmpty
            }

            // Empty-state view with an icon and the no-data text.
            override fun createHeaderView(context: Context?): FrameLayout {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_empty_list_normal, getStringById(R.string.tip_list_non_data))
            }
        })
    }

    /**
     * Passed to finishRefreshing after every detail response and failure.
     */
    private var pageNo = 0
    /**
     * Week index to the days of that week; filled once here. weekList holds the same CalendarData
     * objects, so flags set through this map in showCalendarList appear in the pager after a
     * redraw.
     */
    private val weekCalendarMap = HashMap<Int, List<Any?>>()
    /**
     * 初始化周历
     */
    private fun initWeekCalendar() {
        todayCalendarData = LinearWeekDataTool.today()
        selectedCalendarData = todayCalendarData
        // The day span comes from LinearWeekDataTool around today and is then cut into whole
        // weeks.
        val wholeThreeMonthDay = LinearWeekDataTool.getWholeThreeMonthDay(todayCalendarData)
        val wholeWeeks = LinearWeekDataTool.getWholeWeeks(wholeThreeMonthDay)
        weekCalendarMap.putAll(wholeWeeks)
        val weekList = ArrayList<Pair<Int, ArrayList<CalendarData>>>()
        wholeWeeks.forEach { (key, value) ->
            val list = ArrayList<CalendarData>()
            value.forEach {
                val calendarData = it as CalendarData
                // Only days strictly earlier than today's datemillis count as past; today itself
                // is not past.
                calendarData.isPastDay = calendarData.datemillis < todayCalendarData.datemillis
                list.add(calendarData)
            }
            weekList.add(Pair(key, list))
        }
        layout_fm_train_rv_days.run {
            layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            // The snap helper makes each fling settle on one whole week page.
            val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
            snapHelper.attachToRecyclerView(layout_fm_train_rv_days)
            adapter = object: ItemListAdapter<Pair<Int, ArrayList<CalendarData>>>(activity, weekList, R.layout.item_week_calendar_outer_rv) {
                override fun onBindItem(holder: ItemViewHolder?, week: Pair<Int, ArrayList<CalendarData>>?, position: Int, payloads: MutableList<Any>?) {
                    val weekListView : RecyclerView? = holder?.findView(R.id.item_week_calendar_inner_rv)
                    weekListView?.let {
                        // Seven columns, one per weekday, matching the header row built below.
                        it.layoutManager = GridLayoutManager(context, 7)
                    }
                    weekListView?.setNestedScrollingEnabled(false)
                    // A null week binds an empty grid instead of failing.
                    var dateList = week?.second ?: ArrayList<CalendarData>()
                    weekListView?.let { rv ->
                        rv.adapter = object : ItemListAdapter<CalendarData>(context, dateList, R.layout.item_week_calendar_inner_rv) {

                            override fun onBindItem(holder: ItemViewHolder?, bean: CalendarData?, position: Int, payloads: MutableList<Any>?) {
                                val tvBtm: TextView? = holder?.findView(R.id.item_week_calendar_inner_rv_tv_btm)
                                val flagImageView: ImageView? = holder?.findView(R.id.item_week_calendar_inner_rv_flag)
                                tvBtm?.let { tv ->
                                    tv.text = if (todayCalendarData.year == bean?.year && todayCalendarData.month == bean?.month && todayCalendarData.day == bean?.day) "今" else bean?.day?.toString()
                                }
                                flagImageView?.setVisibility(View.INVISIBLE)
                                // The selected day's style wins. Otherwise, past days are greyed
                                // and show the flag icon if they have a class; today and later
                                // days use the primary colour when they have a class and white
                                // when not.
                                if (selectedCalendarData?.year == bean?.year && selectedCalendarData?.month == bean?.month && selectedCalendarData?.day == bean?.day) {
                                    tvBtm?.setTextColor(getColorById(R.color.color_white))
                                    tvBtm?.setBackgroundResource(R.drawable.shape_oval_solid_20d38f)
                                } else {
                                    if (bean != null && bean.isPastDay) {
                                        tvBtm?.setTextColor(getColorById(R.color.color_fm_card_value_tip_text))
                                        flagImageView?.setVisibility(if (bean.isHasClz) View.VISIBLE else View.INVISIBLE)
                                    } else {
                                        tvBtm?.setTextColor(getColorById(if (bean?.isHasClz == true) R.color.color_fm_card_val_primary else R.color.color_white))
                                    }
                                    tvBtm?.setBackground(null)
                                }
                            }

                            override fun onItemClick(view: View?, bean: CalendarData?, position: Int) {
                                // Unavailable days only show a toast, and the selection stays as
                                // it was.
                                if (bean?.isUnavailable == true) {
                                    GzToast.instance(context).show(R.string.ctas_fm_train_date_unavailable)
                                    return
                                }
                                selectedCalendarData = bean
                                // Rebinding the outer adapter rebinds every page, and each page
                                // gets a new inner adapter, so the old highlight is cleared.
                                layout_fm_train_rv_days.adapter?.notifyDataSetChanged()
                                updateTitleText()
                                // Loads the chosen day's sessions right away.
                                onRefresh()
                            }
                        }
                    }
                }
            }
        }
        layout_fm_train_rv_week.run {
            layoutManager = GridLayoutManager(activity, 7)
            setNestedScrollingEnabled(false)
            // Seven fixed header cells; each label comes from the cell's position, not from the
            // bound value.
            adapter= object: ItemListAdapter<Int>(activity, listOf(0, 1, 2, 3, 4, 5, 6), R.layout.item_week_calendar_inner_rv_top_weekday) {
                override fun onBindItem(holder: ItemViewHolder?, day: Int?, position: Int, payloads: MutableList<Any>?) {
                    holder?.let { vh ->
                        vh.findView<TextView>(R.id.item_week_calendar_inner_rv_tv_top)?.let {
                            it.text = LinearWeekDataTool.getWeekDayForStrFromPos(position)
                        }
                    }
                }
            }
        }
    }

    /**
     * onLoadMore and onRefresh send the same request for the selected date.
     */
    override fun onLoadMore() {
        presenter.loadCalendarDetail("${selectedCalendarData?.year}-${selectedCalendarData?.month}-${selectedCalendarData?.day}")
    }

    override fun onRefresh() {
        presenter.loadCalendarDetail("${selectedCalendarData?.year}-${selectedCalendarData?.month}-${selectedCalendarData?.day}")
    }

    /**
     * 显示周历中有课程安排的日期标记
     */
    override fun showCalendarList(result: Response<String>?) {
        // Uses the TypeToken subclass so Gson keeps the generic element type; any status other
        // than 0 is logged, and the current flags are left untouched.
        val listResponse = Gson().fromJson<BaseListWithDataResponse<CustomData>>(result?.body(), CustomDataListToken().type)
        if (listResponse.status != 0) {
            GzLog.e(tag, "训练首页 顶部日期请求失败  status: " + listResponse.status + "  msg: " + listResponse.message)
            return
        }
        // 只显示有课的日期标记
        weekCalendarMap.forEach { entry ->
            entry.value.forEach {
                (it as? CalendarData)?.isHasClz = false
            }
        }
        // A marker is placed only when starttime splits on "-" into exactly three parts, each
        // parsed with toInt and compared as a number, so a month of "03" matches month 3.
        listResponse.list?.forEach { customData ->
            if (TextUtils.isEmpty(customData.starttime) || !(customData.starttime.contains("-"))) return@forEach
            var dateArray = customData.starttime.split("-")
            if (dateArray.size != 3) return@forEach
            // Every marker scans every day of every week, so the cost is markers × days; several
            // markers on one day just set the same flag again.
            weekCalendarMap.forEach { entry ->
                entry.value.forEach {
                    (it as? CalendarData)?.let {
                        // 把已经安排 课程的日子标上
                        if (dateArray[0].toInt() == (it as? CalendarData)?.year
                                && dateArray[1].toInt() == (it as? CalendarData)?.month
                                && dateArray[2].toInt() == (it as? CalendarData)?.day) {
                            (it as? CalendarData)?.isHasClz = true
                        }
                    }
                }
            }
        }
        // Rebinds all pages so past-day flags and class colours show the new isHasClz values.
        layout_fm_train_rv_days?.let {
            it.adapter?.notifyDataSetChanged()
        }
    }

    override fun showCalendarDetail(result: Response<String>?) {
        // 结束刷新
        finishRefreshing(pageNo, rv_training_detail)
        // finishRefreshing runs before parsing, so the refresh indicator stops even when the
        // status is an error.
        val response = Gson().fromJson<BaseListWithDataResponse<TrainingCalendarBean>>(result?.body(), TrainingListToken().type)
        if (response.status != 0) {
            GzToast.instance(activity).show(response.message)
            return
        }
        // 已加载过数据 之后不再自动定位到今天
        dataLoaded = true
        // 清空列表
        if (trainingList.isNotEmpty()) {
            trainingList.clear()
        }

        // 重新加载集合
        trainingList.addAll(response.list)
        // 倒序排列
        trainingList.let {
            it.reverse()
        }
        var format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        }
        // 根据当前时间标记进行中和已结束的课程
        trainingList.forEach {
            val startTime = it.starttime ?: ""
            val endTime = it.endtime ?: ""
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) return@forEach
            val startDate = GzCharTool.parsedDateFromStr("yyyy-MM-dd HH:mm", startTime)
            val endDate = GzCharTool.parsedDateFromStr("yyyy-MM-dd HH:mm", endTime)
            val currentTime = System.currentTimeMillis()
            // Compares against the current clock. With a start of 09:00 and an end of 10:00, 09:30
            // gives "2" and 10:30 gives "3". At 08:00, or exactly at the start or end minute, the
            // server's value is kept.
            if (startDate.time < currentTime && endDate.time > currentTime) {
                it.expendstatus = "2"
            } else if (currentTime > endDate.time) {
                it.expendstatus = "3"
            }
        }
        // 显示空数据
        if (trainingList.isEmpty()) {
            // The placeholder's flagEmpty of -1 becomes its view type, and no session fields are
            // set on it.
            var trainingData = TrainingCalendarBean().apply {
                flagEmpty = -1
            }
            trainingList.add(trainingData)
        }else {
            // 有没有更多数据
            rv_training_detail?.setNoMore(response.list?.size ?: 0)
        }
        // 刷新数据
        rv_training_detail?.adapter?.notifyDataSetChanged()
    }

    /**
     * On a failed request the toast appears and refreshing stops, but trainingList keeps its
     * previous contents.
     */
    override fun onRetry() {
        GzToast.instance(activity).show(R.string.loading_data_failed)
        finishRefreshing(pageNo, rv_training_detail)
    }

    override fun cancelLoad() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 根据选定的日期 获取天对应的位置 然后滑动
     */
    private fun selectCalendarDate(calendarData: CalendarData) {
        // Stays 0 if the date is not in any week, so the pager scrolls to the first page; keys are
        // week indexes and also adapter positions.
        var targetIndex = 0
        weekCalendarMap.forEach { entry ->
            entry.value.forEach {
                (it as? CalendarData)?.let {
                    if (calendarData.year == (it as? CalendarData)?.year
                            && calendarData.month == (it as? CalendarData)?.month
                            && calendarData.day == (it as? CalendarData)?.day) {
                        targetIndex = entry.key
                    }
                }
            }
        }
        // 滚动到指定的日期的位置
        layout_fm_train_rv_days.scrollToPosition(targetIndex)
        // 刷新标题栏
        updateTitleText()
        // 重新加载数据
        onRefresh()
    }

    /**
     * 刷新标题栏
     */
    private fun updateTitleText() {
        // With no selection the title reads "0年0月".
        layout_title_tv_title.text = String.format(Locale.CHINA, "%d年%d月", selectedCalendarData?.year ?: 0, selectedCalendarData?.month ?: 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the date picker's reply counts: request 3000 with result code 3001 and a
        // "selectDate" extra of three "-"-separated integers, else nothing changes.
        if (requestCode == 3000 && resultCode == 3001) {
            val selectDate = data?.getStringExtra("selectDate")?.split("-")
            if (selectDate != null && selectDate.size == 3) {
                // This creates a new CalendarData, not one from weekCalendarMap; highlighting and
                // scrolling still work because both compare by year, month and day.
                selectedCalendarData = CalendarData.obtain(selectDate[0].toInt(), selectDate[1].toInt(), selectDate[2].toInt())
                layout_fm_train_rv_days?.let {
                    it.adapter?.notifyDataSetChanged()
                }
                selectCalendarDate(selectedCalendarData!!)
                onRefresh()
            }
        }
    }
}
