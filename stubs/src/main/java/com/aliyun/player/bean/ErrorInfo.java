// Stand-in for the Aliyun player (com.aliyun.player.bean.ErrorInfo): what went wrong in playback.
package com.aliyun.player.bean;

public class ErrorInfo {
    private final int code;
    private final String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
