/*
 * Holds a score as a String and two lists, one of LevelDetailBean title and description pairs and
 * one of plain Strings; each list may be null if not filled.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class LevelListDetailBean {
    private String currentScore;
    private List<LevelDetailBean.FunctionInfosDTO> functionInfos;
    private List<String> functionInfosTwo;

    public String getCurrentScore() {
        return currentScore;
    }

    public List<LevelDetailBean.FunctionInfosDTO> getFunctionInfos() {
        return functionInfos;
    }

    public List<String> getFunctionInfosTwo() {
        return functionInfosTwo;
    }
}
