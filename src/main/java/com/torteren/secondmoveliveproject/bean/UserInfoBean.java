package com.torteren.secondmoveliveproject.bean;

public class UserInfoBean {
    public static class DataBean {
    }
}
