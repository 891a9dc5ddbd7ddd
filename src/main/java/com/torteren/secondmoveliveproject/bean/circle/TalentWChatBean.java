/*
 * Wraps a single read-only string, exposed through getWechatNum.
 */
package com.torteren.secondmoveliveproject.bean.circle;

/**
 * 已解锁的达人微信号
 */
public class TalentWChatBean {
    private String wechatNum;

    public String getWechatNum() {
        return wechatNum;
    }
}
