package com.torteren.secondmoveliveproject.adnetwork.model

import com.google.gson.annotations.SerializedName

/**
 * 🔧 完整配置数据
 */
data class AllConfigVO(
    @SerializedName("sys")
    val sys: SystemInfoData? = null,
    
    @SerializedName("advertisement")
    val advertisement: AdData? = null
)
