package com.by.im.message;

public class ImLevelUpMessage {
    private int currentLevel;
    private String currentText;
    private String nextText;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public String getCurrentText() {
        return currentText;
    }

    public String getNextText() {
        return nextText;
    }
}
