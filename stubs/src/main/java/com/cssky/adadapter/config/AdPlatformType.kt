// Stand-in for the ad-mediation SDK (com.cssky.adadapter.config.AdPlatformType): the mediation platform.
package com.cssky.adadapter.config

enum class AdPlatformType {
    TAKU
}
