package cn.belriza.android.pt.fragment.work;

import com.a.a.i.e;

/**
 * Results arrive as the raw response, and failures come through a single callback.
 */
public interface WorkHomeView {
    void showWorkList(e<String> response);

    void showActionResult(e<String> response);

    void showError();
}
