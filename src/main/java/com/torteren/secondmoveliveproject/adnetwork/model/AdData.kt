package com.torteren.secondmoveliveproject.adnetwork.model

import com.google.gson.annotations.SerializedName

/**
 * 🔧 广告配置数据
 * 
 * 广告相关的所有配置，包括广告次数、图片、链接等
 */
data class AdData(
    @SerializedName("numberOfAds")
    val numberOfAds: Int = 0,
    
    @SerializedName("openScreenImage")
    val openScreenImage: String? = null,
    
    @SerializedName("statusType")
    val statusType: String? = null,
    
    @SerializedName("imageOfAds")
    val imageOfAds: String? = null,

    @SerializedName("imageJson")
    val imageJson: List<String>? = emptyList(),
    
    @SerializedName("progressImageJson")
    val progressImageJson: List<String>? = emptyList(),

    @SerializedName("imageAdCountJson")
    val imageAdCountJson: List<String>? = emptyList(),

    @SerializedName("showPreJumpDialog")
    val showPreJumpDialog: Int = 1,

    @SerializedName("isMinor")
    val isMinor: String? = null,

    @SerializedName("titleOfAds")
    val titleOfAds: String? = null,
    
    @SerializedName("configName")
    val configName: String? = null,
    
    @SerializedName("buttonCooldown")
    val buttonCooldown: Long = 0,

    @SerializedName("combineInterstitial")
    val combineInterstitial: String? = null,

    @SerializedName("isFallback")
    val isFallback: String? = null,

    /** 按钮配置列表 */
    @SerializedName("buttonSettings")
    val buttonSettings: List<AdButtonBean>? = emptyList(),

    /** APK 下载链接 */
    @SerializedName("apkDownloadUrl")
    val apkDownloadUrl: String? = null,

    @SerializedName("floatingTrafficIcon")
    val floatingTrafficIcon: String? = null,

    @SerializedName("floatingTrafficDownloadUrl")
    val floatingTrafficDownloadUrl: String? = null,

    @SerializedName("adultPromptText")
    val adultPromptText: String? = null
)
