/*
 * Stand-in for OkGo 3 (com.lzy.okgo.OkGo), kept under the obfuscated names its callers use; OkGo is
 * not served. It holds the OkHttpClient, starts GET and POST requests and cancels them by tag.
 * a() = getInstance(), a(Application) = init, a(OkHttpClient) = setOkHttpClient,
 * a(int) = setRetryCount (no call is retried here), a(Object) = cancelTag, static a(url) = get,
 * static b(url) = post.
 */
package com.a.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private Application context;
    private OkHttpClient client;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static a_2 a() {
        return INSTANCE;
    }

    public static com.lzy.okgo.request.GetRequest a(String url) {
        return new com.lzy.okgo.request.GetRequest(url);
    }

    public static com.lzy.okgo.request.PostRequest b(String url) {
        return new com.lzy.okgo.request.PostRequest(url);
    }

    public a_2 a(Application app) {
        context = app;
        return this;
    }

    public a_2 a(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    public a_2 a(int count) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    /** Cancels every queued or running call whose tag equals the given one. */
    public void a(Object tag) {
        if (tag == null) return;
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
