// Stand-in for the ad-mediation SDK (com.cssky.adadapter.listener.InterstitialAdListener).
package com.cssky.adadapter.listener

import com.cssky.adadapter.model.AdEcpmInfo

interface InterstitialAdListener {
    fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?)

    fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?)

    fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?)

    fun onVideoComplete(adEcpmInfo: AdEcpmInfo?, transId: String?)

    fun onSkippedVideo(adEcpmInfo: AdEcpmInfo?, transId: String?)
}
