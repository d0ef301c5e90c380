/*
 * Builds day lists for a week-row calendar, with all date math in the Asia/Shanghai zone.
 * getWholeThreeMonthDay lists the previous, given and next month. It pads both ends to whole
 * Monday-to-Sunday weeks and stamps each day with millis; getWholeWeeks cuts such a list into
 * seven-day rows. The helpers step days and months by hand with their own month-length and
 * leap-year rules, and use Calendar only for weekdays and millis. Front padding counts
 * Monday=1..Sunday=7, while back padding and the week field count Sunday=0..Saturday=6.
 */
package cn.belriza.android.pt.utils

import cn.belriza.android.pt.bean.CalendarData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object LinearWeekDataTool {
    /**
     * The current instant is formatted as a Shanghai date and split back into numbers, so
     * "2024-3-5" gives 2024, 3, 5 even on a device in another zone; the millis stay the raw
     * instant.
     */
    fun today(): CalendarData {
        val currentDate = Date()
        val formatter = SimpleDateFormat("yyyy-M-d", Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        val dateString = formatter.format(currentDate)
        val day = dateString.split("-".toRegex())
        val year = day[0].toInt()
        val month = day[1].toInt()
        val day2 = day[2].toInt()

        return CalendarData(year, month, day2, currentDate.time)
    }

    /**
     * 获取一个3个月的天
     */
    fun getWholeThreeMonthDay(day: CalendarData): MutableList<CalendarData> {
        // getInstance carries the current time of day, and set(year, month, day) leaves those
        // fields alone, so every millis computed below keeps that time of day.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        val wholeThreeMonthDay = mutableListOf<CalendarData>()

        // get the first month data
        val monthData = getWholeMonth(day)

        // move to the last months
        calendar.set(monthData[0].year, monthData[0].month - 1, monthData[0].day)
        // One day back from the 1st is the last day of the previous month, across years too.
        // 2024-01-01 becomes 2023-12-31, which getWholeMonth expands to all of December 2023.
        calendar.timeInMillis = calendar.timeInMillis - 1000L * 60 * 60 * 24
        val lastMonthData = getWholeMonth(CalendarData(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH]))

        // mark last month days
        lastMonthData.forEach { it.isLastMonthDay = true }

        // move to the next months
        calendar.set(
            monthData[monthData.size - 1].year,
            monthData[monthData.size - 1].month - 1,
            monthData[monthData.size - 1].day
        )
        calendar.timeInMillis = calendar.timeInMillis + 1000L * 60 * 60 * 24
        val nextMonthData = getWholeMonth(CalendarData(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH]))

        // add elements to list
        wholeThreeMonthDay.addAll(lastMonthData)
        wholeThreeMonthDay.addAll(monthData)
        wholeThreeMonthDay.addAll(nextMonthData)

        // handle begin element
        val firstRemaining = getWeekdayOfFirstDayInMonth1910(lastMonthData[0]) - 1
        for (i in 0 until firstRemaining) {
            val lastDay = getDayOfLastDay(wholeThreeMonthDay[0])
            lastDay.isLastMonthDay = true
            lastDay.isUnavailable = true
            wholeThreeMonthDay.add(0, lastDay)
        }

        // handle end element
        val lastRemaining = (7 - getWeekdayOfEndDayInMonth(nextMonthData[0])) % 7
        for (i in 0 until lastRemaining) {
            val nextDay =
                getDayOfNextDay(wholeThreeMonthDay[wholeThreeMonthDay.size - 1])
            nextDay.isNextMonthDay = true
            nextDay.isUnavailable = true
            wholeThreeMonthDay.add(nextDay)
        }

        // calculate date millis
        wholeThreeMonthDay.forEach {
            calendar.set(it.year, it.month - 1, it.day)
            it.datemillis = calendar.timeInMillis
        }

        return wholeThreeMonthDay
    }

    /**
     * 得到某个月1日是星期几（周一=1, ..., 周日=7）
     */
    private fun getWeekdayOfFirstDayInMonth1910(data: CalendarData): Int {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        calendar.set(data.year, data.month - 1, 1)
        val firstWeek = calendar[Calendar.DAY_OF_WEEK]
        return if (firstWeek != Calendar.SUNDAY) firstWeek - 1 else 7
    }

    /**
     * 获取一个月的集合（切记一定要是所有的日子）
     * 格式：
     * [
     *   [....] --> week1
     *   [....] --> week2
     *   [....] --> week3
     *   [....] --> week4
     *   [....] --> week5
     * ]
     *
     */
    fun getWholeWeeks(datas: List<CalendarData>): Map<Int, List<*>> {
        // Each block of seven items becomes one row keyed 0, 1, 2 and so on. Integer division
        // drops a tail shorter than seven, so 45 items give six rows. Rows match weeks only if the
        // list starts on a Monday, as getWholeThreeMonthDay's output does.
        val weeks = mutableMapOf<Int, MutableList<CalendarData>>()
        val weekCount = datas.size / 7

        for (i in 0 until weekCount) {
            val week = mutableListOf<CalendarData>()
            for (j in i * 7..i * 7 + 6) {
                week.add(datas[j])
            }
            weeks[i] = week
        }

        return weeks
    }

    /**
     * 获取一个月的天数
     * 最终的格式：
     * [
     *   2018-09-01, 2018-09-02, 2018-09-03 ......
     * ]
     */
    private fun getWholeMonth(data: CalendarData): MutableList<CalendarData> {
        val monthDays = mutableListOf<CalendarData>()
        val days = getDaysOfMonth(data)
        for (i in 0 until days) {
            monthDays.add(CalendarData(data.year, data.month, i + 1))
        }
        return monthDays
    }

    private fun getDaysOfMonth(data: CalendarData): Int {
        // February follows isLeapYear; a month outside 1..12 falls through to 31.
        when (data.month) {
            1 -> return 31
            2 -> return if (isLeapYear(data.year)) 29 else 28
            3 -> return 31
            4 -> return 30
            5 -> return 31
            6 -> return 30
            7 -> return 31
            8 -> return 31
            9 -> return 30
            10 -> return 31
            11 -> return 30
            12 -> return 31
        }
        return 31
    }

    private fun isLeapYear(year: Int): Boolean {
        // A century year is leap only when divisible by 400, other years when divisible by 4. So
        // 1900 is not leap, while 2000 and 2024 are.
        var isLeapYear = when {
            (year % 100 == 0) -> when (year % 400 == 0) {
                true -> true
                else -> false
            }
            else -> when (year % 4 == 0) {
                true -> true
                else -> false
            }
        }
        return isLeapYear
    }

    /**
     * 得到某个月1日是星期几
     * 周日=0, 周一=1, ..., 周六=6
     */
    private fun getWeekdayOfFirstDayInMonth(data: CalendarData): Int {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        calendar.set(data.year, data.month - 1, 1)
        // Calendar's Sunday=1..Saturday=7 minus one gives Sunday=0..Saturday=6.
        return calendar[Calendar.DAY_OF_WEEK] - 1
    }

    /**
     * 获取某个月的最后一天是星期几
     */
    private fun getWeekdayOfEndDayInMonth(data: CalendarData): Int {
        // The last day is the weekday before the next month's 1st. A Monday (1) start gives Sunday
        // (0), and a Sunday (0) start wraps to Saturday (6).
        val nextMonth = getTheDayOfNextMonth(data)
        val first = getWeekdayOfFirstDayInMonth(nextMonth)
        var last = 0
        when (first) {
            0 -> last = 6
            1 -> last = 0
            2 -> last = 1
            3 -> last = 2
            4 -> last = 3
            5 -> last = 4
            6 -> last = 5
            7 -> last = 6
        }
        return last
    }

    /**
     * 获取某天的上一天
     */
    private fun getDayOfLastDay(data: CalendarData): CalendarData {
        val lastDay = CalendarData()
        // The week field is stepped back from the input's own week value, not recomputed from the
        // date.
        var lastWeek = getWeekOfLastDay(data.week)
        val theDayOfLastMonth = getTheDayOfLastMonth(data)
        // On the 1st, the previous month's length gives its last day, so 2024-03-01 becomes
        // 2024-02-29.
        when (data.day) {
            1 -> {
                lastDay.day = getDaysOfMonth(theDayOfLastMonth)
                lastDay.month = theDayOfLastMonth.month
                lastDay.year = theDayOfLastMonth.year
            }
            else -> {
                lastDay.day = data.day - 1
                lastDay.month = data.month
                lastDay.year = data.year
            }
        }
        lastDay.week = lastWeek
        return lastDay
    }

    /**
     * 获取某天的下一天
     */
    private fun getDayOfNextDay(data: CalendarData): CalendarData {
        val nextDay = CalendarData()
        val theDayOfNextMonth = getTheDayOfNextMonth(data)
        val nextWeek = getWeekOfNextDay(data.week)
        when (data.day) {
            // A day equal to the month's length is its last day and rolls to the 1st of the next
            // month, so 2023-12-31 becomes 2024-01-01.
            getDaysOfMonth(data) -> { // last day of this month
                nextDay.day = 1
                nextDay.month = theDayOfNextMonth.month
                nextDay.year = theDayOfNextMonth.year
            }
            else -> {
                nextDay.day = data.day + 1
                nextDay.month = data.month
                nextDay.year = data.year
            }
        }
        nextDay.week = nextWeek
        return nextDay
    }

    /**
     * 获取某个月的上一个月份
     */
    private fun getTheDayOfLastMonth(data: CalendarData): CalendarData {
        val lastMonth = CalendarData()
        // The day is copied unchanged, so March 31 gives February 31. This is not a real date, but
        // the callers read only its month and year.
        when (data.month) {
            1 -> { // january
                lastMonth.month = 12
                lastMonth.year = data.year - 1
                lastMonth.day = data.day
            }
            else -> {
                lastMonth.month = data.month - 1
                lastMonth.year = data.year
                lastMonth.day = data.day
            }
        }
        return lastMonth
    }

    /**
     * 获取某个月的下一个月份
     */
    private fun getTheDayOfNextMonth(data: CalendarData): CalendarData {
        val nextMonth = CalendarData()
        when (data.month) {
            12 -> { // december
                nextMonth.month = 1
                nextMonth.year = data.year + 1
                nextMonth.day = data.day
            }
            else -> {
                nextMonth.month = data.month + 1
                nextMonth.year = data.year
                nextMonth.day = data.day
            }
        }
        return nextMonth
    }

    /**
     * 获取某天的前一天是星期几
     */
    private fun getWeekOfLastDay(currentDay: Int): Int {
        // Weekdays 0..6 wrap, so Sunday (0) steps back to Saturday (6); any other value is just
        // decremented.
        return when (currentDay) {
            0 -> 6
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            else -> currentDay - 1
        }
    }

    /**
     * 获取某天的后一天是星期几
     */
    private fun getWeekOfNextDay(currentDay: Int): Int {
        return when (currentDay) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 0
            else -> currentDay + 1
        }
    }

    /**
     * 星期几
     * desposition 从 0 开始，0代表周一
     */
    fun getWeekDayForStrFromPos(desposition: Int): String {
        // Position 0 is Monday through 6 for Sunday, matching the Monday-first rows; other
        // positions give empty text.
        return when (desposition) {
            0 -> "周一"
            1 -> "周二"
            2 -> "周三"
            3 -> "周四"
            4 -> "周五"
            5 -> "周六"
            6 -> "周日"
            else -> ""
        }
    }

    /**
     * 获取当月的第一天
     */
    fun getFirstDayInMonth(): Date {
        // Year and month come from today()'s Shanghai date, and the time of day stays at the
        // moment of the call.
        val today = today()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        calendar.set(Calendar.YEAR, today.year)
        calendar.set(Calendar.MONTH, today.month - 1) //月份一月少一个月
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }
}
