/*
 * Insertion-ordered header map for BaseRequest. put ignores null keys and stores null values as
 * empty strings, and a repeated key overwrites its value but keeps its first position.
 */
package com.tencent.RxRetrofitHttp.model;

import java.util.LinkedHashMap;

/**
 * 请求头（按放入顺序）
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null) {
            headersMap.put(key, value == null ? "" : value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
