package com.torteren.secondmoveliveproject.bean;

public class LevelDetailBean {
    public static class FunctionInfosDTO {
    }
}
