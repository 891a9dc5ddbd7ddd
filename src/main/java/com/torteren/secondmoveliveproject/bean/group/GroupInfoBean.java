/*
 * Holds a group's details in public fields with no accessors, so any holder can read or write them
 * directly. Because it is Serializable, an instance can be passed whole.
 */
package com.torteren.secondmoveliveproject.bean.group;

import java.io.Serializable;

public class GroupInfoBean implements Serializable {
    public int id;
    public int groupId;
    public String shortId;
    public String minGroupName;
    public String groupHeads;
    public String content;
    public String nanMoney;
    public String nvMoney;
    public int isMoney;
    public int role;
    public int isJoin;
    public int isJoinGroupId;
    public String noticeTitle;
    public String noticeContent;
}
