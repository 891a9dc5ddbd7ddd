/*
 * Generic envelope with a public int code, msg and typed data, and no accessors.
 */
package com.torteren.secondmoveliveproject.bean;

public class BaseWrapperBean<T> {
    public int code;
    public String msg;
    public T data;
}
