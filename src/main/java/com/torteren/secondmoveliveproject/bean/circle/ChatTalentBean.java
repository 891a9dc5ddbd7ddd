package com.torteren.secondmoveliveproject.bean.circle;

public class ChatTalentBean {
    private int id;
    private String tengxuncode;
    private String nick;
    private String pic;
    private int sex;
    private int age;
    private String mysign;
    private String definition;
    private int onlinestatus;

    public int getId() {
        return id;
    }

    public String getTengxuncode() {
        return tengxuncode;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getMysign() {
        return mysign;
    }

    public String getDefinition() {
        return definition;
    }

    public int getOnlinestatus() {
        return onlinestatus;
    }
}
