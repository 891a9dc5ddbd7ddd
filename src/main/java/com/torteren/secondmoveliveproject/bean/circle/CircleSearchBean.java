/*
 * group is null when the payload lacks it, so check it before use. setUser replaces the user list,
 * and each UserBean carries only an id.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import java.util.List;

/**
 * 按号搜索的结果：号码对上的圈子（没有时为空）和用户
 */
public class CircleSearchBean {
    private CircleBean group;
    private List<UserBean> user;

    public CircleBean getGroup() {
        return group;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    public static class UserBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
