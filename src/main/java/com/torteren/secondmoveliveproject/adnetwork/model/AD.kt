/*
 * Holds one ad configuration record as Gson reads it from JSON, with each property bound to the
 * key named in its @SerializedName.
 */
package com.torteren.secondmoveliveproject.adnetwork.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so keys
 * missing from the JSON keep these defaults: null for the strings, 0 for the numbers and false for
 * the flags.
 */
data class AD(
    @SerializedName("id") val id: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("feedId") val feedId: String? = null,
    @SerializedName("appName") val appName: String? = null,
    @SerializedName("bannerId") val bannerId: String? = null,
    @SerializedName("splashId") val splashId: String? = null,
    @SerializedName("packageName") val packageName: String? = null,
    @SerializedName("interstitialId") val interstitialId: String? = null,
    @SerializedName("rewardId") val rewardId: String? = null,
    @SerializedName("drawAd") val drawAd: String? = null,
    @SerializedName("kuaiAppId") val kuaiAppId: String? = null,
    @SerializedName("takuKey") val takuKey: String? = null,
    @SerializedName("kuaiVideoId") val kuaiVideoId: Long = 0,
    @SerializedName("motivateSum") val motivateSum: Int = 0,
    @SerializedName("motivateNum") val motivateNum: Int = 0,
    @SerializedName("adBool") val adBool: Boolean = false,
    @SerializedName("adType") val adType: Boolean = false,
    @SerializedName("randomProportion") val randomProportion: Int = 0,
    @SerializedName("grouping") val grouping: Any? = null
)
