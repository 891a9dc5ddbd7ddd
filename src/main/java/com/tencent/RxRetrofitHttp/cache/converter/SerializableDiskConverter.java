package com.tencent.RxRetrofitHttp.cache.converter;

/**
 * 磁盘缓存的转换方式：序列化（本模块不做响应缓存，只记下设置）
 */
public class SerializableDiskConverter {
}
