package com.torteren.secondmoveliveproject.bean.login;

import java.io.Serializable;

/**
 * 启动付费配置
 */
public class LauncherPayConfigBean implements Serializable {
    /** 1 = 进入 App 前需付费 */
    public int frontPay;
    /** 付费金额 */
    public String frontMoney;
    /** 原价 */
    public String originallyMoney;
}
