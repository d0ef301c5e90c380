/*
 * Stand-in for OkGo's Response (obfuscated com.a.a.i.e): d() = body(), a() = code(),
 * c() = headers().
 */
package com.a.a.i;

import okhttp3.Headers;

public class e<T> {

    private T body;
    private int code = -1;
    private Headers headers;

    public e() {
    }

    public e(int code, T body, Headers headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    public T d() {
        return body;
    }

    public int a() {
        return code;
    }

    public Headers c() {
        return headers;
    }
}
