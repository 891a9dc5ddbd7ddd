/*
 * Runs one ticking clock that reports elapsed time as an hh:mm:ss string once a second, starting
 * from a given number of seconds. Starting again cancels the previous timer first. Callbacks run
 * on the Timer's background thread.
 */
package com.torteren.secondmoveliveproject.utils

import java.util.Timer
import java.util.TimerTask

object ImTaskTimeUtils {
    private var timer: Timer? = null

    internal var tempTime = 0

    fun start(time: Int, iTimer: ITimer) {
        tempTime = time
        end()
        if (null == timer) {
            timer = Timer()
        }
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // The first tick fires at once with the start value, and the counter then rises by
                // one each second.
                iTimer.callbackTime(timeFormat(tempTime))
                tempTime++
            }
        }, 0, 1000)
    }

    fun end() {
        timer?.cancel()
        timer = null
    }

    /**
     * time -> 00:00:00
     */
    internal fun timeFormat(time: Int): String {
        // For 3725 seconds this gives hour 1, minute 2 and second 5, formatted as 01:02:05.
        val hour = time / 3600
        val minute = time % 3600 / 60
        val second = time % 60
        val hour2 = if (hour < 10) "0$hour" else hour
        val minute2 = if (minute < 10) "0$minute" else minute
        val second2 = if (second < 10) "0$second" else second
        return "$hour2:$minute2:$second2"
    }

    interface ITimer {
        fun callbackTime(time: String)
    }
}
