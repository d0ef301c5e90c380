/*
 * Static helpers that format and parse dates and numbers, build and undo size-prefixed image URLs,
 * check image and JSON strings, and render request parameters for debug logs. Each date helper
 * makes a new SimpleDateFormat per call, so no formatter state is shared. They differ in time
 * zone: GMT for durations and some timestamps, Asia/Shanghai for dates and parsing, the device
 * default for the current time. Many helpers return a fallback (empty string, unchanged input,
 * current date, 0 or false) instead of throwing on empty or unparsable input.
 */
package cn.belriza.android.pt.utils;

import android.text.TextUtils;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.bean.GzImgMimeType;
import cn.belriza.android.pt.bean.GzLogcatListBean;
import cn.belriza.android.pt.bean.ImgBean;

import com.lzy.okgo.model.HttpParams;
import com.google.gson.JsonParser;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class GzCharTool {
    private static final String TAG = "GzCharTool";

    /**
     * 将秒数格式化为 时/分/秒 文本
     */
    public static String formatSeconds2HHmm(long seconds) {
        StringBuilder stringBuilder = new StringBuilder();
        // The pattern is sized to the value: 45 gives "ss秒" and "45秒"; 125 gives "mm分ss秒" and
        // "02分05秒"; 3600 gives "HH小时mm分" and "01小时00分", since a zero seconds part is dropped.
        if (seconds < 60) {
            stringBuilder.append("ss秒");
        } else {
            long second = seconds % 60;
            long allHour = seconds / 60 / 60;
            if (allHour <= 0) {
                stringBuilder.append("mm分");
                if (second != 0) {
                    stringBuilder.append("ss秒");
                }
            } else {
                stringBuilder.append("HH小时");
                stringBuilder.append("mm分");
                if (second != 0) {
                    stringBuilder.append("ss秒");
                }
            }

        }
        // Formatting the duration as an instant after the epoch in GMT makes the clock fields
        // equal the elapsed hours, minutes and seconds, with no device offset added.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(stringBuilder.toString(), Locale.CHINA);
        //获取0时区时间
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = new Date();
        date.setTime(seconds * 1000);
        String dateStr = simpleDateFormat.format(date);
        GzLog.e(TAG, "格式化时间: " +
                "\npattern    -> " + stringBuilder.toString() +
                "\nresult     -> " + dateStr);
        return dateStr;
    }


    /**
     * Same epoch-in-GMT approach as formatSeconds2HHmm with a fixed pattern: 3725 seconds gives
     * "01:02:05".
     */
    public static String formatSeconds2HHmmss(long seconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = new Date();
        date.setTime(seconds * 1000);
        return simpleDateFormat.format(date);
    }


    /**
     * Seconds since the epoch shown as the Asia/Shanghai calendar date, not the device's local date.
     */
    public static String formatSeconds2YMD(long seconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date = new Date();
        date.setTime(seconds * 1000);
        return simpleDateFormat.format(date);
    }

    /**
     * Unlike formatSeconds2YMD, the fields here come out in GMT, so the same seconds value can
     * fall on a different day or hour than the Asia/Shanghai date.
     */
    public static String formatSeconds2YMDHM(long seconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = new Date();
        date.setTime(seconds * 1000);
        return simpleDateFormat.format(date);
    }


    /**
     * 解析日期
     */
    public static Date parsedDateFromStr(String format, String dateStr) {
        // Empty text or pattern, and any parse failure below, yield the current moment rather than
        // null.
        if (TextUtils.isEmpty(dateStr))
            return new Date();
        if (TextUtils.isEmpty(format))
            return new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // The text is read as Asia/Shanghai wall-clock time whatever the device zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date_parse;
        try {
            date_parse = simpleDateFormat.parse(dateStr);
        } catch (Exception e) {
            date_parse = new Date();
        }
        return date_parse;
    }


    /**
     * 日期 格式化 2018-3
     */
    public static String formatMonth4MyLesson(String year, String month) {
        // Zero-pads a one-digit month: ("2018", "3") gives "2018-03"; a month of two or more
        // characters is used as is.
        if (month.length() < 2) {
            month = "0" + month;
        }
        return year + "-" + month;
    }

    public static String formatMonth4MyLesson(String date) {
        // Keeps only the first two dash-separated parts, so "2018-3-15" gives "2018-03"; text
        // without a dash makes date_s[1] throw ArrayIndexOutOfBoundsException.
        String date_s[] = date.split("-");
        return formatMonth4MyLesson(date_s[0], date_s[1]);
    }


    public static String formatDate4CurDay() {
        // Uses the current time in the device's default zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long currentTime = System.currentTimeMillis();
        return simpleDateFormat.format(new Date(currentTime));
    }

    public static String getFormatDate(Date date) {
        // Uses the device's default locale and zone and gives month and day only, e.g. "03月05日".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        return simpleDateFormat.format(date);
    }

    public static String formatDate5CurSecond() {
        // Same "MM月dd日" output as getFormatDate, taken from the current time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        long currentTime = System.currentTimeMillis();
        return simpleDateFormat.format(new Date(currentTime));
    }


    /**
     * 打印参数
     */
    public static GzLogcatListBean printParams(String tag, String url, HttpParams params) {
        return printParams(tag, url, params, true);
    }

    public static GzLogcatListBean printParams(String tag, String url, HttpParams params, boolean isShow) {
        // Outside debug mode nothing is built and null is returned, so callers must handle null.
        if (!AppConfig.getInstance().debugMode) {
            return null;
        }
        GzLogcatListBean item = null;
        String message = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Only the first value of each key is kept: a→[1,2] and b→[] yield "a=1&b=" once the
            // trailing '&' is cut.
            for (String key : params.urlParamsMap.keySet()) {
                List<String> values = params.urlParamsMap.get(key);
                stringBuilder.append(key)
                        .append("=")
                        .append(values == null ? "" : values.isEmpty() ? "" : values.get(0))
                        .append("&");
            }
            // Drops the final '&'; with no keys the message is empty.
            message = stringBuilder.length() == 0 ? "" : stringBuilder.substring(0, stringBuilder.length() - 1);
            if (isShow)
                GzLog.e(TAG, "printParams: " + tag + "    url: " + url + "\n?" + message);
            item = new GzLogcatListBean(tag, url, message);
        } catch (Exception e) {
            if (isShow)
                GzLog.e(TAG, "printParams: 打印参数异常\n" + e.getMessage());
            // Any failure while reading the params, such as null params, still yields a bean whose
            // message carries the exception text.
            item = new GzLogcatListBean(tag, url, "异常: " + e.getMessage());
        }
        return item;
    }


    /**
     * 解析原图为压缩图, 在文件名前加上尺寸前缀
     */
    private static String parseImg2Compress(String src_url, String size) {
        if (TextUtils.isEmpty(src_url)) {
            return "";
        }
        if (src_url.lastIndexOf(".") == -1) {
            return src_url;
        }
        // The extension check ignores case, so ".GIF" and ".WEBP" URLs are also returned
        // untouched.
        String url_extention = src_url.substring(src_url.lastIndexOf(".") + 1).toLowerCase();
        if (url_extention.equals("gif")) {
            return src_url;
        }
        if (url_extention.equals("webp")) {
            return src_url;
        }
        if (src_url.lastIndexOf("/") == -1) {
            return src_url;
        }
        // The size prefix goes in front of the file name: ("a/b/x.jpg", "m_") gives "a/b/m_x.jpg".
        String src_url_name = src_url.substring(src_url.lastIndexOf("/") + 1);
        String compress_img_url = String.format(Locale.getDefault(), "%s/%s%s",
                src_url.substring(0, src_url.lastIndexOf("/")),
                size,
                src_url_name);
        return compress_img_url;
    }

    /**
     * The three wrappers differ only in the prefix passed (b_, m_ or s_), which
     * convertCompressImg2Origin strips again.
     */
    public static String parseImg2CompressForB(String src_url) {
        return parseImg2Compress(src_url, "b_");
    }

    public static String parseImg2CompressForM(String src_url) {
        return parseImg2Compress(src_url, "m_");
    }

    public static String parseImg2CompressForS(String src_url) {
        return parseImg2Compress(src_url, "s_");
    }


    /**
     * 压缩图转换到原图
     */
    public static String convertCompressImg2Origin(String src_url) {
        if (TextUtils.isEmpty(src_url)) {
            return "";
        }
        if (src_url.lastIndexOf("/") == -1) {
            return src_url;
        }
        String src_url_name = src_url.substring(src_url.lastIndexOf("/") + 1);
        // Any file name starting with one of the three prefixes loses its first two characters:
        // "a/b/m_x.jpg" becomes "a/b/x.jpg"; other names come back unchanged.
        if (!src_url_name.startsWith("b_") && !src_url_name.startsWith("m_") && !src_url_name.startsWith("s_")) {
            return src_url;
        }
        String compress_img_url = String.format(Locale.getDefault(), "%s/%s",
                src_url.substring(0, src_url.lastIndexOf("/")),
                src_url_name.substring(2));
        GzLog.d(TAG, "压缩图到原图 转换: " +
                "\n压缩图    -> " + src_url +
                "\n原图      -> " + compress_img_url);
        return compress_img_url;
    }


    /**
     * 检查图片 mime 类型
     * 便于专门处理gif类型图片
     *
     * @param src_url img_url
     */
    public static GzImgMimeType checkImgMimeType(String src_url) {
        if (TextUtils.isEmpty(src_url)) {
            return GzImgMimeType.NOR;
        }
        if (src_url.lastIndexOf(".") == -1) {
            return GzImgMimeType.NOR;
        }
        // Lower-casing makes ".GIF" count as GIF too; every other suffix maps to NOR.
        String url_suffix = src_url.substring(src_url.lastIndexOf(".") + 1).toLowerCase();
        GzLog.e(TAG, "chechImgMimeType: 检查图片url类型\n" + url_suffix);
        if (url_suffix.equals("gif")) {
            return GzImgMimeType.GIF;
        }
        return GzImgMimeType.NOR;
    }

    /**
     * 检查该图片是不是一张gif, 通过url后缀判断
     */
    public static boolean checkImageGif(ImgBean item) {
        if (item == null)
            return false;
        String url = item.getPicUrl();
        if (TextUtils.isEmpty(url))
            return false;
        int suffixLastIndex = url.lastIndexOf(".");
        if (suffixLastIndex <= -1)
            return false;
        // The suffix keeps its dot and only its start is compared, case-sensitively: ".gif",
        // ".GIF" and ".gif?x=1" count, ".Gif" does not.
        String suffix = url.substring(suffixLastIndex, url.length());
        if (suffix.startsWith(".gif") || suffix.startsWith(".GIF")) {
            return true;
        }
        return false;
    }

    public static boolean checkImageGreatLong(ImgBean item) {
        if (item == null)
            return false;
        // Width and height must be integer strings or empty. Empty counts as 0 and gives false,
        // while other text makes parseInt throw NumberFormatException.
        int w = TextUtils.isEmpty(item.getPicWidth()) ? 0 : Integer.parseInt(item.getPicWidth());
        int h = TextUtils.isEmpty(item.getPicHeight()) ? 0 : Integer.parseInt(item.getPicHeight());
        if (h == 0 || w == 0)
            return false;
        // Counts as long only when the height exceeds three times the width: 100×301 is true,
        // 100×300 is false.
        if (h > (w * 3))
            return true;
        return false;
    }


    public static boolean checkJsonAvailable(String json) {
        boolean isGoodJson = false;
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            // Valid here means it parses as an org.json object whose "status" value reads as an
            // int, and it also parses with Gson; any failure gives false.
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.getInt("status");
            new JsonParser().parse(json);
            isGoodJson = true;
        } catch (Exception e) {
            GzLog.e(TAG, "isGoodJson: json 解析异常\n" + e.getMessage());
        }
        return isGoodJson;
    }


    /**
     * 验证是不是 日期格式
     *
     * @param date    2018-11-11
     * @param pattern yyyy-MM-dd
     * @return true 日期格式正常
     */
    public static boolean checkValidDate(String date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            //设置lenient为false. 否则SimpleDateFormat会比较宽松地验证日期，比如2007/02/29会被接受，并转换成2007/03/01
            dateFormat.setLenient(false);
            dateFormat.parse(date);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    public static String formatNum4SportRecord(double digit) {
        // Defaults to one decimal place.
        return formatNum4SportRecord(digit, 1);
    }

    /**
     * 格式化数字, 保留 length 位小数并去掉末尾的 0
     */
    public static String formatNum4SportRecord(double digit, int length) {
        // Two steps: String.format rounds to length places, then this pattern prints at most three
        // fraction digits without trailing zeros. For example, 5.04 with length 1 becomes "5.0"
        // and then "5"; 3.46 with length 1 becomes "3.5".
        DecimalFormat decimalFormat = new DecimalFormat("########.###");
        DecimalFormatSymbols decimalFormatSymbols =
                new DecimalFormatSymbols(Locale.ENGLISH);
        // An English '.' separator, and Locale.ENGLISH in String.format, keep the text independent
        // of the device locale, so parseDouble can read it back.
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        String digit_s = String.format(Locale.ENGLISH, "%." + length + "f", digit);
        return decimalFormat.format(Double.parseDouble(digit_s));
    }


    public static String formatDouble(double value) {
        int value_int = (int) value;
        // Compares the integer part with the value truncated to three decimals: 12.0 gives "12",
        // 12.0004 gives "12", and 12.5 (12000 vs 12500) gives "12.50".
        if (value_int * 1000 == (int) (value * 1000)) {
            return String.valueOf(value_int);
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            return df.format(value);
        }
    }


    public static String char2Unicode(String gbString) {
        if (TextUtils.isEmpty(gbString))
            return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < gbString.length(); i++) {
            char cha = gbString.charAt(i);
            stringBuilder.append("\\u").append(Integer.toHexString(cha));
        }
        return stringBuilder.toString();
    }

    /**
     * 将 [2018-10-12 22:00:00] 转换为 [2018年10月12日 22:00:00]
     *
     * @param value 日期 yyyy-MM-dd
     */
    public static String formatDate4ClubDetail(String value) {
        if (TextUtils.isEmpty(value))
            return "";
        SimpleDateFormat format_o = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        SimpleDateFormat format_n = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        try {
            // parse reads only the leading yyyy-MM-dd and ignores the rest, so the time is copied
            // verbatim from the first space onward; unparsable input is returned unchanged.
            Date format_date = format_n.parse(value);
            String time = "";
            if (value.contains(" ")) {
                time = value.substring(value.indexOf(" "), value.length());
            }
            return format_o.format(format_date) + time;
        } catch (ParseException e) {
            GzLog.e(TAG, "formatDate4ClubDetail: 日期转换格式异常\n" + e.getMessage());
        }
        return value;
    }

    /**
     * 是否年份范围
     * 结束日期 大于 开始日期
     *
     * @param start 开始日期
     * @param end   结束日期
     * @param year  年份范围
     * @return true 包含, false 年份范围之外
     */
    public static boolean compareDateAndDate(String start, String end, int year) {
        int day = calculateYearOfDateOffset(start, end);
        // Compares an inclusive day count with 365 per year: 2018-01-01 to 2018-12-31 counts 365
        // days and passes for year = 1.
        if (day >= (365 * year))
            return true;
        return false;
    }

    /**
     * 计算 日期范围
     * 例如一年
     *
     * @param start 开始日期
     * @param end   结束日期
     * @return startDate 到 endDate 之间的天数
     */
    public static int calculateYearOfDateOffset(String start, String end) {
        // Null or unparsable input gives 0, so compareDateAndDate then returns false for any
        // positive year.
        if (start == null || end == null)
            return 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = sdf.parse(start);
            endDate = sdf.parse(end);
        } catch (ParseException e) {
            return 0;
        }
        if (startDate == null || endDate == null)
            return 0;
        // The +1 makes the count inclusive, so equal dates give 1 and an end one day before the
        // start gives 0; the millisecond difference is truncated to whole days.
        return (int) ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24)) + 1;
    }


    public static String formatNormalDateWithPattern(String pattern, String src_time) {
        String date = src_time;
        try {
            // Input must match "yyyy-MM-dd HH:mm". Any failure, including a bad pattern or null
            // input, returns src_time unchanged.
            SimpleDateFormat simpledateparase = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Date ss = simpledateparase.parse(date);
            simpledateparase = new SimpleDateFormat(pattern, Locale.CHINA); // 将parse的date转换成Date，这两个SimpleDateFormat可自定义任一个
            return simpledateparase.format(new Date(ss.getTime()));
        } catch (Exception e) {
            return date;
        }
    }

    public static String formatStoreName(String name) {
        if (TextUtils.isEmpty(name))
            return "";
        // Only a name with exactly three "·"-separated parts loses its middle part: "A·B·C"
        // becomes "A·C". Every other name comes back as is.
        if (name.contains("·")) {
            String[] names = name.split("·");
            if (names.length == 3) {
                return names[0] + "·" + names[2];
            }
        } else {
            return name;
        }
        return name;
    }
}
