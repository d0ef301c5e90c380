/*
 * Wraps resource lookups so that a failed string or color lookup is logged and replaced by a
 * fallback value instead of throwing; getResString and getResColor only delegate to the load
 * methods.
 */
package cn.belriza.android.pt.ui;

import androidx.appcompat.app.AppCompatActivity;

import cn.belriza.android.pt.utils.GzLog;

public class BaseActivity extends AppCompatActivity {


    /**
     * 获取string资源，可以加入逻辑来进行调节
     */
    public String loadString(int res){
        String data;
        try {
            data = getResources().getString(res);
        } catch (Exception e) {
            GzLog.e("BaseActivity", "resString: 取资源异常\n" + e.getMessage());
            // On any lookup failure the caller gets an empty string, so a missing resource shows
            // as blank text.
            data = "";
        }
        return data;
    }

    /**
     * 获取color资源，可以加入逻辑来进行调节
     */
    public int loadColor(int res){
        // Stays 0 if the lookup throws, and 0 as an ARGB color is fully transparent.
        int data = 0;
        try {
            data = getResources().getColor(res);

        } catch (Exception e) {
            GzLog.e("BaseActivity", "resString: 取资源异常\n" + e.getMessage());
        }
        return data;
    }

    public String getResString(int res) {
        return loadString(res);
    }

    public int getResColor(int res) {
        return loadColor(res);
    }

}
