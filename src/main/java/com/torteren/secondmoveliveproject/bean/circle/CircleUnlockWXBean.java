/*
 * Holds one read-only int flag, read through getIsBuyWechat.
 */
package com.torteren.secondmoveliveproject.bean.circle;

/**
 * 圈主联系方式的解锁状态：isBuyWechat 1 已解锁
 */
public class CircleUnlockWXBean {
    private int isBuyWechat;

    public int getIsBuyWechat() {
        return isBuyWechat;
    }
}
