package cn.belriza.android.pt.bean;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期数据
 */
public class CalendarData {


    /**
     * month, day and year are stored exactly as passed in. obtain hands them straight to Calendar.
     */
    public int year;// 年
    public int month;// 月
    public int day;// 日
    public long datemillis;             // year month day三个元素的毫秒数
    /**
     * Stays at -1 until something assigns a weekday.
     */
    public int week = -1;               // 星期

    public boolean isNextMonthDay = false;
    public boolean isLastMonthDay = false;
    public boolean isPastDay = false;   // 过去时间
    public boolean isHasClz = false;    // 存在课程
    public boolean isUnavailable;


    public CalendarData() {
    }

    public CalendarData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CalendarData(int year, int month, int day, long datemillis) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.datemillis = datemillis;
    }

    /**
     * 判定 data 与当前日期相对应
     */
    public boolean isSameDay(CalendarData data) {
        return data.day == day && data.month == month && data.year == year;
    }

    /// 获取实例
    public static CalendarData obtain(int year, int month, int day) {
        CalendarData data = new CalendarData(year, month, day);

        // Calendar.set counts January as 0. Hour, minute and second keep the current clock values
        // in this zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        calendar.set(year, month, day);
        data.datemillis = calendar.getTimeInMillis();
        return data;
    }


    @Override
    public String toString() {
        // Prints without zero padding, so month 3 and day 5 show as "3-5".
        return String.format(Locale.CHINESE, "%d-%d-%d", year, month, day);
    }
}
