/*
 * Mutable holder for splash ad display settings: ad count, image list variants, title, adult-tip
 * flag and text, button cooldown, and jump URL and icon.
 */
package com.torteren.secondmoveliveproject.ad.splash

data class SplashAdData(
    var numberOfAds: Int = 0,
    var imageJson: List<String>? = emptyList(),
    var progressImageJson: List<String>? = emptyList(),
    var imageAdCountJson: List<String>? = emptyList(),
    var titleOfAds: String? = null,
    var isShow18Tip: Boolean? = false,
    var buttonCooldown: Long = 0L,
    var jumpUrl: String? = null,
    var jumpIcon: String? = null,
    var r18Tip: String? = null
)
