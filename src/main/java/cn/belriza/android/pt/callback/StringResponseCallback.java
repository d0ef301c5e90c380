package cn.belriza.android.pt.callback;

import android.text.TextUtils;

import cn.belriza.android.pt.utils.GzCharTool;
import cn.belriza.android.pt.utils.GzLog;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * 请求统一回调：校验响应码与 JSON 内容，记录成功与失败
 */

public abstract class StringResponseCallback extends com.lzy.okgo.callback.StringCallback {
    /**
     * Starts as true. Only onError(...) sets it to false, and a later onSuccess(...) that passes
     * every check sets it back to true.
     */
    private boolean succeeded = true;

    public boolean isSucceeded() {
        return succeeded;
    }

    /**
     * Three checks run in order. The first one that fails passes the response to onError(...) and
     * returns, so the success log and the reset below are skipped.
     */
    @Override
    public void onSuccess(Response<String> response) {
        if (response == null || TextUtils.isEmpty(response.body())) {
            onError(response);
            return;
        }

        if (response.code() != 200) {
            onError(response);
            return;
        }

        if (!GzCharTool.checkJsonAvailable(response.body())) {
            onError(response);
            return;
        }

        GzLog.e("GzStringCallback", "onSuccess: 服务器响应成功\n" + response.body());
        succeeded = true;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        succeeded = false;
        GzLog.e("GzStringCallback", "onError: 服务器响应失败\n" +
                "error.code=" + response.code() + "\n" +
                "body=" + response.body());
    }

    @Override
    public void uploadProgress(Progress progress) {
        super.uploadProgress(progress);
        // Logs only when totalSize is at least 1024.
        if (progress.totalSize >= 1024)
            GzLog.e("GzStringCallback", "uploadProgress: 上传监听\n" +
                    "current=" + progress.currentSize + "  total=" + progress.totalSize);
    }
}
