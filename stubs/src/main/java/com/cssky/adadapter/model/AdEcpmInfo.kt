// Stand-in for the ad-mediation SDK (com.cssky.adadapter.model.AdEcpmInfo): what an ad event says about the ad (all fields optional).
package com.cssky.adadapter.model

data class AdEcpmInfo(
    val adUnitId: String? = null,
    val placementId: String? = null,
    val groupId: String? = null,
    val scene: String? = null,
    val type: String? = null,
    val adType: String? = null,
    val networkId: String? = null,
    val adUniqueId: String? = null,
    val requestId: String? = null,
    val ecpm: String? = null
)
