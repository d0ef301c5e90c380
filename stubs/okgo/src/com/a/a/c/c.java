/*
 * Stand-in for OkGo's StringCallback (obfuscated com.a.a.c.c). The request calls, on the main thread:
 * a(request) = onStart, then a(response) = onSuccess or b(response) = onError, then b() = onFinish.
 * c(response) = onCacheSuccess (no cache here), a(progress) = uploadProgress.
 */
package com.a.a.c;

import com.a.a.i.d;
import com.a.a.i.e;

public abstract class c {

    public void a(com.a.a.j.a.d<String, ? extends com.a.a.j.a.d> request) {
    }

    public abstract void a(e<String> response);

    public void c(e<String> response) {
    }

    public void b(e<String> response) {
    }

    public void b() {
    }

    public void a(d progress) {
    }
}
