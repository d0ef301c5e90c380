/*
 * Stand-in for OkGo's GetRequest (obfuscated com.a.a.j.a_2): the params go into the query string.
 */
package com.a.a.j;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class a_2 extends com.a.a.j.a.d<String, a_2> {

    public a_2(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) builder.addQueryParameter(entry.getKey(), value);
        }
        return new Request.Builder().url(builder.build()).get();
    }
}
