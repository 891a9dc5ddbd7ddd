package com.by.im.message;

import java.util.ArrayList;
import java.util.List;

public class ImPickUpMessage {
    private int id;
    private int sex;
    private String title;
    private ArrayList<String> content;

    public void setId(int id) {
        this.id = id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(ArrayList<String> content) {
        this.content = content;
    }
}
