/*
 * Generic envelope whose public fields can be read directly or through getters. T fixes the type
 * of data for each reply.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 接口回复的信封：code（0 = 成功）、msg、data
 */
public class WrapperBean<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
