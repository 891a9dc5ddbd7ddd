package com.torteren.secondmoveliveproject.adnetwork.model

import com.google.gson.annotations.SerializedName

/**
 * 广告按钮配置
 * @param targetObject 目标对象
 * @param button1Text 第1个按钮文字
 * @param button2Text 第2个按钮文字
 * @param enabled 是否启用
 * @param isFirstAd 是否为首个广告
 */
data class AdButtonBean(
    @SerializedName("isFirstAd") val isFirstAd: Int = 0,
    @SerializedName("targetObject") val targetObject: String? = null,
    @SerializedName("button1Text") val button1Text: String? = null,
    @SerializedName("button2Text") val button2Text: String? = null,
    @SerializedName("enabled") val enabled: Int = 0
)
