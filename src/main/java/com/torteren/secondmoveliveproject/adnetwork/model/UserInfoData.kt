/*
 * User id plus an optional risk status, null when not provided.
 */
package com.torteren.secondmoveliveproject.adnetwork.model

import com.google.gson.annotations.SerializedName

data class UserInfoData(
    @SerializedName("id") val id: String = "",
    @SerializedName("riskStatus") val riskStatus: String? = null
)
