/*
 * Insertion-ordered parameter map. Both put forms copy into urlParamsMap, dropping null keys and
 * turning null values into empty strings, and a later value replaces an earlier one for the same
 * key.
 */
package com.tencent.RxRetrofitHttp.model;

import java.util.LinkedHashMap;

/**
 * 请求参数（按放入顺序）
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null) {
            urlParamsMap.put(key, value == null ? "" : value);
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
        }
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
