/*
 * Login result whose fields Gson maps from the named JSON keys; each defaults to an empty string
 * or false.
 */
package com.torteren.secondmoveliveproject.adnetwork.model

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("token") val token: String = "",
    @SerializedName("umInit") val umInit: Boolean = false,
    @SerializedName("riskStatus") val riskStatus: String = "",
    @SerializedName("riskId") val riskId: String = "",
    @SerializedName("channelId") val channelId: String = "",
    @SerializedName("subChannelId") val subChannelId: String = ""
)
