/*
 * Names the ad events, each with a string type code and a Chinese description, and maps a code
 * back to its event.
 */
package com.torteren.secondmoveliveproject.ad

enum class AdBehavior(
    val type: String,
    val desc: String
) {
    AD_REQUEST("1", "广告请求"),
    AD_SHOW("2", "广告展示"),
    AD_SKIP("3", "广告跳过"),
    AD_CLOSE("4", "广告关闭"),
    AD_CLICK("5", "广告点击");

    companion object {
        /**
         * Returns null for any code not listed, e.g. "6".
         */
        fun fromType(type: String): AdBehavior? {
            return entries.firstOrNull { it.type == type }
        }
    }
}
