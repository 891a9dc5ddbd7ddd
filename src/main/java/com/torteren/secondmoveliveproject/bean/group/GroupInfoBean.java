package com.torteren.secondmoveliveproject.bean.group;

public class GroupInfoBean {
}
