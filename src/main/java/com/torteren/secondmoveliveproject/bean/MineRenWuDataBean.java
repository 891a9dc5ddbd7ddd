package com.torteren.secondmoveliveproject.bean;

public class MineRenWuDataBean {
    public static class DataBean {
    }
    public static class TaskItemBean {
    }
}
