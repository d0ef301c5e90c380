/*
 * Stand-in for OkGo's HttpHeaders: the headers of a request, in insertion order.
 */
package com.lzy.okgo.model;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public String toJSONString() {
        return new Gson().toJson(headersMap);
    }
}
