// Stand-in for the ad-mediation SDK (com.cssky.adadapter.listener.SplashAdListener).
package com.cssky.adadapter.listener

import com.cssky.adadapter.model.AdEcpmInfo

interface SplashAdListener {
    fun onLoadSuccess(adEcpmInfo: AdEcpmInfo?)

    fun onLoadFail(errMsg: String)

    fun onShowSuccess(adEcpmInfo: AdEcpmInfo?)

    fun onShowFail(errMsg: String)

    fun onAdClick(adEcpmInfo: AdEcpmInfo?)

    fun onAdClose(closeType: Int, adEcpmInfo: AdEcpmInfo?)
}
