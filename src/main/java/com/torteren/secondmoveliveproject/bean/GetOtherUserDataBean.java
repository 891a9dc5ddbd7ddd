package com.torteren.secondmoveliveproject.bean;

public class GetOtherUserDataBean {
    public static class DataBean {
    }
}
