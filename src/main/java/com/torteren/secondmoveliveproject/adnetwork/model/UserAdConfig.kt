/*
 * Cycle length in days and rounds, both nullable but defaulting to zero.
 */
package com.torteren.secondmoveliveproject.adnetwork.model

import com.google.gson.annotations.SerializedName

data class UserAdConfig(
    @SerializedName("cycleDays") val cycleDays: Int? = 0,
    @SerializedName("cycleRounds") val cycleRounds: Int? = 0
)
