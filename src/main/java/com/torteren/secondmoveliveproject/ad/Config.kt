/*
 * Holds the ad network IDs the app reads at runtime. Each public getter returns the matching field
 * of the config passed to setAdConfig, or the built-in taku value while none has been set.
 * setAdConfig replaces the whole config at once, so no field can be overridden on its own.
 */
package com.torteren.secondmoveliveproject.ad

object Config {
    /**
     * One set of identifiers for an ad platform; csjSplashAdId may be left out and then keeps its
     * default.
     */
    data class PlatformAdConfig(
        val appId: String,
        val insertAdId: String,
        val rewardPlacementID: String,
        val feedPlacementID: String,
        val splashAdId: String,
        val bannerAdId: String,
        val appKey: String,
        val csjSplashAdId: String = ""
    )

    // ===== taku 默认值 =====
    private val takuDefaults = PlatformAdConfig(
        appId = "YOUR_TAKU_APP_ID",
        insertAdId = "YOUR_TAKU_INTERSTITIAL_PLACEMENT_ID",
        rewardPlacementID = "YOUR_TAKU_REWARD_PLACEMENT_ID",
        feedPlacementID = "YOUR_TAKU_FEED_PLACEMENT_ID",
        splashAdId = "YOUR_TAKU_SPLASH_PLACEMENT_ID",
        bannerAdId = "YOUR_TAKU_BANNER_PLACEMENT_ID",
        appKey = "YOUR_TAKU_APP_KEY",
        csjSplashAdId = ""
    )

    // ===== 动态注入 =====
    private var ad: PlatformAdConfig? = null

    fun setAdConfig(ad: PlatformAdConfig) {
        this.ad = ad
    }

    val appId: String get() = ad?.appId ?: takuDefaults.appId
    val insertAdId: String get() = ad?.insertAdId ?: takuDefaults.insertAdId
    val rewardPlacementID: String get() = ad?.rewardPlacementID ?: takuDefaults.rewardPlacementID
    val feedPlacementID: String get() = ad?.feedPlacementID ?: takuDefaults.feedPlacementID
    val splashAdId: String get() = ad?.splashAdId ?: takuDefaults.splashAdId
    val bannerAdId: String get() = ad?.bannerAdId ?: takuDefaults.bannerAdId
    val appKey: String get() = ad?.appKey ?: takuDefaults.appKey

    /**
     * Always returns the built-in value; a config passed to setAdConfig does not change it.
     */
    val csjSplashAdId: String get() = takuDefaults.csjSplashAdId
}
