/*
 * Process-wide holder for the logged-in user's id, avatar and auto-login flag. getInstance creates
 * the instance lazily under a lock. The setters change it in memory only, so the values are gone
 * when the process ends.
 */
package com.torteren.secondmoveliveproject.TXKit;

/**
 * 当前 IM 登录用户的资料
 */
public class UserInfo {
    private static UserInfo instance;

    private String userId;
    private String avatar;
    private boolean autoLogin;

    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
