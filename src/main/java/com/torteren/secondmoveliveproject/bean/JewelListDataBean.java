package com.torteren.secondmoveliveproject.bean;

public class JewelListDataBean {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
