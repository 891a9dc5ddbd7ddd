/*
 * Groups an AD value with separate UserAdConfig entries for normal and member users; each may be
 * null.
 */
package com.torteren.secondmoveliveproject.adnetwork.model

import com.google.gson.annotations.SerializedName

data class SystemInfoData(
    @SerializedName("ad") val ad: AD? = null,
    @SerializedName("userAdConfigNormal") val userAdConfigNormal: UserAdConfig? = null,
    @SerializedName("userAdConfigMember") val userAdConfigMember: UserAdConfig? = null
)
