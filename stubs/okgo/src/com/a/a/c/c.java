/*
 * Stand-in for OkGo's StringCallback (obfuscated com.a.a.c.c). The request calls, on the main thread:
 * a(request) = onStart, then a(response) = onSuccess or b(response) = onError, then b() = onFinish.
 * c(response) = onCacheSuccess (no cache here), a(progress) = uploadProgress.
 */
package com.a.a.c;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class c {

    public void a(com.a.a.j.a.d<String, ? extends com.a.a.j.a.d> request) {
    }

    public abstract void a(Response<String> response);

    public void c(Response<String> response) {
    }

    public void b(Response<String> response) {
    }

    public void b() {
    }

    public void a(Progress progress) {
    }
}
