/*
 * Static device and app helpers: a stable device id, network and version queries, cache size and
 * clearing, clipboard copy, unit and time formatting, a double-click guard and JPEG saving. Cache
 * size and clearing walk both the internal and the external cache directories recursively. The
 * only shared state is lastClickTime, used by isFastDoubleClick.
 */
package cn.belriza.android.pt.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Pair;

import cn.belriza.android.pt.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 系统工具：设备信息、网络、缓存、剪贴板、时间与数值换算
 */
public class SysUtils {

    /**
     * Elapsed-realtime millis of the last click that isFastDoubleClick accepted; 0 means no click
     * yet.
     */
    private static long lastClickTime;

    /**
     * 设备唯一标识：由设备硬件信息生成，同一设备每次相同
     */
    public static String uniqueId() {
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        // A name-based MD5 UUID of the joined build fields, so it changes whenever any of them
        // does, e.g. a system update that alters the fingerprint; getBytes uses the platform
        // default charset.
        return UUID.nameUUIDFromBytes(device.getBytes()).toString();
    }

    /**
     * 当前网络类型名称，无网络时为 "NONE"
     */
    public static String networdConnectTypeName(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "NONE";
        return info.getTypeName();
    }

    public static String curVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure yields an empty string.
            return "";
        }
    }

    public static boolean isMainProcess(Context context) {
        String processName = null;
        // From API 28 the name is read directly; older versions scan the running processes for the
        // current pid, and if none matches, the name stays null and the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) processName = info.processName;
            }
        }
        return context.getPackageName().equals(processName);
    }

    /**
     * 字体大小不随系统设置变化
     */
    public static void keepFontSize(Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        // The configuration is rewritten only when the scale differs from 1, e.g. 1.15 from a
        // larger system font becomes 1.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * 手机ROM信息：[厂商, 版本]
     */
    public static String[] getRomInfo() {
        return new String[]{Build.MANUFACTURER, Build.DISPLAY};
    }

    /**
     * 缓存大小：first 为字节数，second 为格式化文本
     */
    public static Pair<Long, String> getTotalCacheSizeWithUnformat(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return new Pair<>(size, formatSize(size));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // Recurses into directories; a null or missing file, or a directory whose listFiles
        // returns null, counts as 0.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += folderSize(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            // Children are emptied before they are deleted, since File.delete fails on a non-empty
            // directory; the top directory itself is kept.
            child.delete();
        }
    }

    private static String formatSize(long size) {
        // Binary units, e.g. 1023 stays 1023B and 1536 becomes 1.50KB.
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.CHINESE, "%.2fKB", size / 1024d);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.CHINESE, "%.2fMB", size / 1024d / 1024);
        return String.format(Locale.CHINESE, "%.2fGB", size / 1024d / 1024 / 1024);
    }

    public static boolean copy2Clipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) return false;
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * 分钟数 转为 "X小时Y分钟"
     */
    public static String toHourMin(Integer minutes) {
        // Integer division splits the total, e.g. 135 gives 2 hours and 15 minutes, while 45 gives
        // only the minute part; a null argument throws on unboxing.
        int hour = minutes / 60;
        int minute = minutes % 60;
        return hour > 0 ? hour + "小时" + minute + "分钟" : minute + "分钟";
    }

    /**
     * 千克 转为 吨
     */
    public static String toKgToT(String kg) {
        // kg must parse as a double; e.g. "2500" becomes 2.5, which is then formatted with 2 as
        // the digit argument.
        return GzCharTool.formatNum4SportRecord(Double.parseDouble(kg) / 1000, 2);
    }

    /**
     * 秒数 转为 分钟
     */
    public static String toSecondCaldouble(int seconds) {
        // Seconds become fractional minutes, e.g. 90 gives 1.5 before formatting.
        return GzCharTool.formatNum4SportRecord(seconds / 60d) + "分钟";
    }

    /**
     * 保留两位小数
     */
    public static double formatDouble2(double value) {
        // BigDecimal.valueOf uses the double's decimal string, so 2.675 rounds half up to 2.68.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 毫秒时间戳 转为 yyyy-MM-dd HH:mm
     */
    public static String strToYYMMSS(String millis) {
        SimpleDateFormat format = new SimpleDateFormat(AppConfig.dateFormat, Locale.CHINESE);
        // Formats in the Asia/Shanghai zone whatever the device zone; millis must be a decimal
        // long string.
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(Long.parseLong(millis)));
    }

    /**
     * 500ms 内的再次点击视为重复点击
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A click within 500 ms returns true without updating the time, so the window is always
        // measured from the last accepted click.
        if (lastClickTime != 0 && now - lastClickTime < 500) return true;
        lastClickTime = now;
        return false;
    }

    /**
     * 将图片保存为 dir/fileName 的 jpg 文件
     */
    public static File copyBitmap2LocPosition(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        // If the folder cannot be made, opening the stream throws and the method returns null.
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            GzLog.e("SysUtils", "copyBitmap2LocPosition: " + e.getMessage());
            // On a write failure the partial file is removed and null is returned, so callers must
            // check for null.
            file.delete();
            return null;
        }
        return file;
    }
}
