/*
 * Stand-in for OkGo's base Request<T, R>: url, headers, params, tag and client, and
 * execute(callback), which sends the call with OkHttp and hands the result to the
 * callback on the main thread: onStart, then onSuccess or onError, then onFinish. As in OkGo, an
 * HTTP 404 or 5xx is an error; a cancelled call reports nothing.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private Object tag;
    private OkHttpClient client;
    private StringCallback callback;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R client(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object requestTag) {
        tag = requestTag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map, boolean... isReplace) {
        boolean replace = isReplace.length == 0 || isReplace[0];
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params.put(entry.getKey(), entry.getValue(), replace);
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    protected abstract okhttp3.Request.Builder build();

    protected void onProgress(long current, long total) {
        StringCallback cb = callback;
        if (cb != null) post(() -> cb.uploadProgress(new Progress(current, total)));
    }

    @SuppressWarnings("unchecked")
    public void execute(StringCallback cb) {
        callback = cb;
        okhttp3.Request.Builder builder = build();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (tag != null) builder.tag(tag);
        OkHttpClient http = client != null ? client : OkGo.getInstance().getOkHttpClient();
        // onStart runs at once on whatever thread calls execute, where OkGo posts it to the main
        // thread before sending the call.
        if (cb != null) cb.onStart((Request<String, ? extends Request>) this);
        http.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                if (call.isCanceled()) return;
                deliver(new Response<>(-1, null, null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body;
                try {
                    body = response.body() == null ? null : response.body().string();
                } catch (IOException ex) {
                    if (call.isCanceled()) return;
                    deliver(new Response<>(response.code(), null, response.headers()), false);
                    return;
                }
                int code = response.code();
                deliver(new Response<>(code, body, response.headers()), code != 404 && code < 500);
            }
        });
    }

    private void deliver(Response<String> response, boolean success) {
        StringCallback cb = callback;
        if (cb == null) return;
        post(() -> {
            if (success) cb.onSuccess(response);
            else cb.onError(response);
            cb.onFinish();
        });
    }

    private void post(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}
