package cn.belriza.android.pt.callback;

/**
 * Single-method callback that hands back one string result.
 */
public interface OnStringResult {
    void onResult(String s);
}
