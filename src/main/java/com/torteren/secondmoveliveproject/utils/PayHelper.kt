/*
 * Builds the fixed Alipay and WeChat payment options and the list of their names. Every access,
 * including through the payModelList property (exposed to Java as payModelList()), creates a fresh
 * list, so callers may modify what they receive.
 */
package com.torteren.secondmoveliveproject.utils

import com.torteren.secondmoveliveproject.R

/**
 * 可用的支付方式（支付宝 typeId 1，微信 typeId 2）
 */
object PayHelper {

    val payModelList: ArrayList<PayModelBean>
        @JvmName("payModelList") get() = getPayModelList()

    fun getPayModelList(): ArrayList<PayModelBean> {
        return arrayListOf(
            PayModelBean("1", "支付宝", R.drawable.ic_pay_alipay),
            PayModelBean("2", "微信", R.drawable.ic_pay_wechat)
        )
    }

    /**
     * 支付方式名称，选择弹窗按名称区分：“支付宝”之外都按微信处理
     */
    fun getPayModelListString(): ArrayList<String> {
        val list = ArrayList<String>()
        for (bean in getPayModelList()) {
            list.add(bean.name)
        }
        return list
    }
}
