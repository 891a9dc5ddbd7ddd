// Stand-in for the ad-mediation SDK (com.cssky.adadapter.listener.AdSdkInitCallback).
package com.cssky.adadapter.listener

interface AdSdkInitCallback {
    fun onAdInitSuccess()

    fun onAdInitFail(errorCode: Int, errorMsg: String?)
}
