/*
 * One static, mutable list shared across the app; it stays null until some caller assigns it.
 */
package com.torteren.secondmoveliveproject.utils;

import com.torteren.secondmoveliveproject.bean.JewelListDataBean;

import java.util.ArrayList;

/**
 * 充值档位缓存：充值弹窗取到列表后存这里
 */
public class DiamondUtils {
    public static ArrayList<JewelListDataBean.DataBean.ListBean> diamand_list;
}
