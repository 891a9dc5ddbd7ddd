/*
 * Runs one repeating timer that calls back at once and then every 60 seconds on a background
 * thread until end cancels it; start cancels any earlier timer first.
 */
package com.torteren.secondmoveliveproject.utils

import java.util.Timer
import java.util.TimerTask

object ShutUpTimeUtils {
    private var timer: Timer? = null

    fun start(iTimer: ITimer){
        end()
        if (null == timer) {
            timer = Timer()
        }
        if(timer!=null){
            timer!!.schedule(object : TimerTask(){
                override fun run() {
                        iTimer.callbackTime()
                }

            }, 0, 60000)
        }
    }



    fun end(){
        timer?.cancel()
        timer = null
    }

    interface ITimer{
        fun callbackTime()
    }
}
