// Stand-in for the ad-mediation SDK (com.cssky.adadapter.listener.BannerAdListener).
package com.cssky.adadapter.listener

import com.cssky.adadapter.model.AdEcpmInfo

interface BannerAdListener {
    fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?)

    fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?)

    fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?)
}
