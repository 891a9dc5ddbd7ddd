package com.torteren.secondmoveliveproject.bean;

public class BaseObjectBean<T> {
    public int status;
    public String msg;
    public T data;
}
