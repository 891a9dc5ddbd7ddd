package com.torteren.secondmoveliveproject.bean;

public class NearbyPeopleBean {
    public static class DataBean {
    }
}
