/*
 * Gson model of a pushed socket message: type, timestamp and a payload giving the text, its
 * display seconds and whether it is a toast.
 */
package com.galsabex.common.socket

import com.google.gson.annotations.SerializedName

data class SocketMessage(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: DataBean,
    @SerializedName("timestamp")
    val timestamp: Long
) {
    data class DataBean(
        @SerializedName("message")
        val message: String,
        @SerializedName("display_seconds")
        val displaySeconds: Int,
        @SerializedName("is_toast")
        val isToast: Boolean
    )
}
