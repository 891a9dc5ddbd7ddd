/*
 * Declares one callback that takes no data, so implementers only learn that the event happened.
 */
package com.torteren.secondmoveliveproject.adnetwork

/**
 * 其他界面监听应用内开屏流程完成的接口
 */
interface SplashAdFlowListener {
    fun onSplashAdShown()
}
