/*
 * Two login flags mapped from JSON keys valid and isInitUmid.
 */
package com.torteren.secondmoveliveproject.adnetwork.model

import com.google.gson.annotations.SerializedName

data class LoginValidAndUmidData(
    @SerializedName("valid") val valid: Boolean = false,
    @SerializedName("isInitUmid") val isInitUmid: Boolean = false
)
