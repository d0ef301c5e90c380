/*
 * Stand-in for OkGo's Response (obfuscated com.a.a.i.e): d() = body(), a() = code(),
 * c() = headers(), plus the exception of a failed call.
 */
package com.a.a.i;

import okhttp3.Headers;

public class e<T> {

    private T body;
    private int code = -1;
    private Headers headers;
    private Throwable exception;

    public e() {
    }

    public e(int code, T body, Headers headers, Throwable exception) {
        this.code = code;
        this.body = body;
        this.headers = headers;
        this.exception = exception;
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

    public Throwable getException() {
        return exception;
    }
}
