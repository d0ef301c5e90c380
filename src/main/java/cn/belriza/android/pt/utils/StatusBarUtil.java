/*
 * Adjusts an activity window's status bar: a solid colour matching a title bar, a transparent bar
 * with content drawn beneath it, dark or light icon text, or full screen. Changes go through
 * window flags and the decor view's system UI flags. The combined helpers build on
 * transparentStatusBar and setDarkFont.
 */
package cn.belriza.android.pt.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：颜色、透明、字体颜色、全屏
 */
public class StatusBarUtil {

    /**
     * 状态栏与标题栏同色；darkFont 为 true 时状态栏使用深色字体
     */
    public static void setColorAndDarkFontInFragment(Context context, View bar, int color, boolean darkFont) {
        // The context must be an Activity, or the cast throws ClassCastException.
        Window window = ((Activity) context).getWindow();
        // Translucent status has to be cleared and system bar backgrounds enabled before
        // setStatusBarColor shows any effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setDarkFont(window, darkFont);
        bar.setBackgroundColor(color);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // This replaces every system UI visibility flag, so a light-status-bar flag set earlier is
        // dropped; setStatusBarDarkFont$Transparent adds it back afterwards.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 透明状态栏 + 深色字体
     */
    public static void setStatusBarDarkFont$Transparent(Activity activity) {
        transparentStatusBar(activity);
        setDarkFont(activity.getWindow(), true);
    }

    /**
     * 透明状态栏，并让标题栏让出状态栏的高度
     */
    public static void setTransparentForImageView(Activity activity, View titleView) {
        transparentStatusBar(activity);
        // Adds the status bar height on top of the existing padding, so calling this twice on one
        // view pads it twice.
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + getStatusBarHeight(activity),
                titleView.getPaddingRight(), titleView.getPaddingBottom());
    }

    /**
     * 全屏，隐藏状态栏
     */
    public static void fullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks the platform dimen up by name; if it is not found, the height is 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void setDarkFont(Window window, boolean darkFont) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only the light-status-bar bit and keeps every other flag already set on the
            // decor view.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
