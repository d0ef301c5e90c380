/*
 * Callbacks through which the workbench presenter hands back list pages, action results and
 * failures.
 */
package cn.belriza.android.pt.fragment.work;

import com.lzy.okgo.model.Response;

public interface WorkHomeView {
    void showWorkList(Response<String> response);

    void showActionResult(Response<String> response);

    void showError();
}
