// Stand-in for the ad-mediation SDK (com.cssky.adadapter.config.PlacementID): the app's ids on the platform.
package com.cssky.adadapter.config

data class PlacementID(
    val appId: String,
    val appKey: String,
    val rewardPlacementId: String,
    val interstitialPlacementId: String,
    val feedPlacementId: String,
    val bannerPlacementId: String,
    val splashPlacementId: String,
    val csjSplashPlacementId: String
)
