/*
 * Stand-in for OkGo's Response: the body, code and headers of a call.
 */
package com.lzy.okgo.model;

import okhttp3.Headers;

public class Response<T> {

    private T body;
    private int code = -1;
    private Headers headers;

    public Response(int code, T body, Headers headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Headers headers() {
        return headers;
    }
}
