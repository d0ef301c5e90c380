/*
 * Stand-in for OkGo's StringCallback. The request calls, on the main thread: onStart, then
 * onSuccess or onError, then onFinish; uploadProgress while a POST body is written. onCacheSuccess
 * is never called (no cache here).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback {

    public void onStart(Request<String, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<String> response);

    public void onCacheSuccess(Response<String> response) {
    }

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }
}
