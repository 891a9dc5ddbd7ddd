package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class LevelDetailBean {
    private int todayGoddessLevel;
    private int yesterdayGoddessLevel;
    private List<FunctionInfosDTO> functionInfos;

    public int getTodayGoddessLevel() {
        return todayGoddessLevel;
    }

    public int getYesterdayGoddessLevel() {
        return yesterdayGoddessLevel;
    }

    public List<FunctionInfosDTO> getFunctionInfos() {
        return functionInfos;
    }

    public static class FunctionInfosDTO {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
