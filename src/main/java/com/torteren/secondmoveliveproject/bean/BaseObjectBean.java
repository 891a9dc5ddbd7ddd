/*
 * Generic envelope of an int status, a message and typed data. The fields are public, so the
 * getters and direct access read the same values.
 */
package com.torteren.secondmoveliveproject.bean;

public class BaseObjectBean<T> {
    public int status;
    public String msg;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
