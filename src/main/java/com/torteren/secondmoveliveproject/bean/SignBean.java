package com.torteren.secondmoveliveproject.bean;

public class SignBean {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
