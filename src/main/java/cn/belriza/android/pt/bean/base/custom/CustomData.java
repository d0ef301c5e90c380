/*
 * Pairs a date string with a class count, both held as text and exposed read-only.
 */
package cn.belriza.android.pt.bean.base.custom;

/**
 * 有课程安排的一天：starttime 为 yyyy-MM-dd，time 为当天课程节数
 */
public class CustomData {

    private String starttime;
    private String time;

    public String getStarttime() {
        return starttime;
    }

    public String getTime() {
        return time;
    }
}
