/*
 * Runs MonitorTotalTimeoutLambda once on a fresh EzvizAdEngine whose state is set beforehand, then
 * compares the engine's valid and isAdClose flags. With ad info and no other flag set, the timeout
 * clears valid; without ad info it closes the splash; when the ad was already exposed, stopped,
 * closed or invalid, it changes neither flag.
 */
package com.zj.ada.ys.biz.core

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job K3: the splash ad's total timeout. */
@RunWith(RobolectricTestRunner::class)
class MonitorTotalTimeoutLambdaTest {

    /** Runs the timeout and gives the engine's (valid, isAdClose) afterwards. */
    private fun timeout(withInfo: Boolean, setUp: EzvizAdEngine.() -> Unit = {}): Pair<Boolean, Boolean> {
        val engine = EzvizAdEngine().apply {
            if (withInfo) adInfo = EzvizAdEngine.AdInfo("ad-1")
            setUp()
        }
        // 5000L is the argument passed when the lambda is invoked.
        MonitorTotalTimeoutLambda(engine)(5000L)
        return engine.valid to engine.isAdClose
    }

    @Test
    fun timeoutReportsRenderFailWithAdInfoAndClosesSplashWithout() {
        assertEquals(false to false, timeout(withInfo = true))
        assertEquals(true to true, timeout(withInfo = false))
    }

    @Test
    fun lateTimeoutAfterExposeStopCloseOrInvalidDoesNothing() {
        // Each case starts from valid true, or false in the last, and expects the flags unchanged,
        // for example isAdClose preset to true stays true.
        assertEquals(true to false, timeout(withInfo = true) { isAdExpose = true })
        assertEquals(true to false, timeout(withInfo = true) { isAdStop = true })
        assertEquals(true to true, timeout(withInfo = true) { isAdClose = true })
        assertEquals(false to false, timeout(withInfo = false) { valid = false })
    }
}
