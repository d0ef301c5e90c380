/*
 * Holds a date as strings for month, day, weekday and year, plus a past-date flag and an optional
 * time string that only setTime fills.
 */
package cn.belriza.android.pt.bean.base.custom;

import android.text.TextUtils;

import cn.belriza.android.pt.bean.base.BaseRespose;

/**
 * 日期数据；星期值按减一保存，1 转为 7
 */
public class CustomDateBean extends BaseRespose {
    private String time;
    /**
     * 月份
     */
    private String month;
    /**
     * 天
     */
    private String days;
    /**
     * 星期
     */
    private String weekdays;
    /**
     * Boxed, so the setter accepts null and getIsBefore may return null even though the
     * constructor takes a primitive.
     */
    private Boolean isBefore;

    private String year;

    // 构造函数
    public CustomDateBean(String month, String days, String weekdays, String year, boolean isBefore) {
        this.month = month;
        this.days = days;
        // Example: "2" becomes "1", "7" becomes "6" and "1" becomes "7". Null or empty input is
        // kept unchanged, and non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(weekdays))
            this.weekdays = String.valueOf(Integer.parseInt(weekdays) - 1 == 0 ? 7 : Integer.parseInt(weekdays) - 1);
        else
            this.weekdays = weekdays;
        this.isBefore = isBefore;
        this.year = year;
    }

    public String getMonth() {
        return this.month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    // Days
    public String getDays() {
        return this.days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    // weekdays
    public String getWeekdays() {
        return this.weekdays;
    }

    /**
     * Applies the same shift again, so a value read from getWeekdays and passed back in moves one
     * more step; for example, "7" becomes "6".
     */
    public void setWeekdays(String weekdays) {
        if (!TextUtils.isEmpty(weekdays))
            this.weekdays = String.valueOf(Integer.parseInt(weekdays) - 1 == 0 ? 7 : Integer.parseInt(weekdays) - 1);
        else
            this.weekdays = weekdays;
    }

    /**
     * No empty check here; 0 gives "-1" and 8 gives "7".
     */
    public void setWeekdays(int weekdays) {
        this.weekdays = String.valueOf(weekdays - 1 == 0 ? 7 : weekdays - 1);
    }

    // year
    public String getYear() {
        return this.year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setIsBefore(Boolean isBefore) {
        this.isBefore = isBefore;
    }

    public Boolean getIsBefore() {
        return this.isBefore;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
