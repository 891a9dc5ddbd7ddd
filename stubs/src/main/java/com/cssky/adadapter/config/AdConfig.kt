// Stand-in for the ad-mediation SDK (com.cssky.adadapter.config.AdConfig): platform plus placement ids.
package com.cssky.adadapter.config

data class AdConfig(
    val platformType: AdPlatformType,
    val placementID: PlacementID
)
