/*
 * Holds one opened red-packet record that Gson fills from JSON, binding each property to the key
 * named in its @SerializedName annotation.
 */
package com.torteren.secondmoveliveproject.bean

import com.google.gson.annotations.SerializedName

data class OpenRedPackBean(
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("money")
    var money: String,
    @SerializedName("packetId")
    var packetId: Int,
    @SerializedName("packetType")
    var packetType: Int,
    @SerializedName("price")
    var price: Int,
    @SerializedName("userId")
    var userId: Int
)
