/*
 * A failure carrying an integer code beside its message. The request classes use REQUEST_ERROR for
 * URLs or files they cannot handle, and NETWORK_ERROR when wrapping any other exception as the
 * cause.
 */
package com.tencent.RxRetrofitHttp.exception;

/**
 * 请求失败：网络不通、超时或服务器返回的 HTTP 错误
 */
public class ApiException extends Exception {
    /** 网络不通或超时 */
    public static final int NETWORK_ERROR = -1;
    /** 请求无法发出（地址不对等） */
    public static final int REQUEST_ERROR = -2;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** HTTP 状态码，或 NETWORK_ERROR / REQUEST_ERROR */
    public int getCode() {
        return code;
    }
}
