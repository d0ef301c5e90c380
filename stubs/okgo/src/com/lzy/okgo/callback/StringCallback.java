/*
 * Stand-in for OkGo's StringCallback. The request calls, on the main thread: onStart, then
 * onSuccess or onError, then onFinish; uploadProgress while a POST body is written. onCacheSuccess
 * is never called (no cache here).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public void onStart(com.a.a.j.a.d<String, ? extends com.a.a.j.a.d> request) {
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
