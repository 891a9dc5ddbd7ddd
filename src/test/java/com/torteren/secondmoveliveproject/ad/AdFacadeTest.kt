/*
 * Tests the ad entry points, with each test starting a backend through AdTestSupport and stopping
 * it afterwards. FrontAdController draws the front ad into a host screen, and tapping it without a
 * reward leaves both the count and the completion callback untouched. RewardAdStateDelegate
 * reports each ad event to the adRecords table as an adBehavior code. AdShowManager holds back
 * interstitials for VIP, and holds back both interstitials and reward ads once AdTokenManager
 * stores a risk flag. AdDataManager.decideFrontAd is checked as a pure function over a table of
 * inputs.
 */
package com.torteren.secondmoveliveproject.ad

import android.view.View
import android.widget.TextView
import com.cssky.adadapter.model.AdEcpmInfo
import com.torteren.backend.BackendServer
import com.torteren.secondmoveliveproject.AppHost
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.ad.adaction.IntersAdStateDelegate
import com.torteren.secondmoveliveproject.ad.adaction.RewardAdStateDelegate
import com.torteren.secondmoveliveproject.adnetwork.AdDataManager
import com.torteren.secondmoveliveproject.adnetwork.AdTestSupport
import com.torteren.secondmoveliveproject.adnetwork.AdTestSupport.hostActivity
import com.torteren.secondmoveliveproject.adnetwork.AdTestSupport.settle
import com.torteren.secondmoveliveproject.adnetwork.AdTestSupport.waitFor
import com.torteren.secondmoveliveproject.adnetwork.AdTokenManager
import com.torteren.secondmoveliveproject.base.BaseAppLication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J1: the ad façade over the ad-mediation stand-in: rewards, interstitials, risk, the front ad and its cycle rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAppLication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdFacadeTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = AdTestSupport.startBackend()
    }

    @After
    fun tearDown() {
        AdTestSupport.stopBackend(server)
    }

    @Test
    fun theFrontAdCountsNoAdWithoutAReward() {
        val (activity, _) = hostActivity()
        var completed = false
        // The flag turns true only if the front ad reports that it is done.
        FrontAdController.show(activity) { completed = true }
        settle()
        val look = activity.findViewById<TextView>(R.id.tv_look_ad)!!
        assertEquals("已观看 0/3", activity.findViewById<TextView>(R.id.tv_ad_progress)!!.text.toString())
        AppHost.shot(activity, "splash-front-ad")

        // The ad side answers with no reward, so the tap leaves 0/3 and never calls the callback.
        AppHost.tap(look)
        settle()
        assertEquals("已观看 0/3", activity.findViewById<TextView>(R.id.tv_ad_progress)!!.text.toString())
        assertFalse(completed)
    }

    @Test
    fun aCloseCountsAsRewardedOnlyAfterAValidReward() {
        val info = AdEcpmInfo(groupId = "g1", scene = "s1")
        val delegate = object : RewardAdStateDelegate() {}
        // These five calls give exactly three reports, so neither onReward call reports anything
        // by itself. Whether onReward's flag was true decides what the close that follows reports.
        delegate.onReward(info, null, false, 0, null)
        delegate.onAdClose(info, null)
        delegate.onAdRequest()
        delegate.onReward(info, null, true, 0, null)
        delegate.onAdClose(info, null)

        val records = server.store.table("adRecords")
        // waitFor reaches three, and settle then gives any fourth report time to land before the
        // check.
        waitFor("three reports") { records.size == 3 }
        settle()
        // Sorted, because the reports can come back in any order.
        val behaviors = records.map { it.get("adBehavior").asString }.sorted()
        // skip (3) for the close without a valid reward, request (1), close (4) after the valid one
        assertEquals(listOf("1", "3", "4"), behaviors)
    }

    @Test
    fun noInterstitialForVipAndNoAdAtRisk() {
        val (activity, _) = hostActivity()
        var closes = 0
        val delegate = object : IntersAdStateDelegate() {
            override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                closes++
            }
        }
        // The third argument is the VIP flag, as the assertion messages show.
        AdShowManager.showIntersAd(activity, delegate, true)
        settle(100)
        assertEquals("VIP: no interstitial", 0, closes)

        AdShowManager.showIntersAd(activity, delegate, false)
        settle(100)
        assertEquals("non-VIP: the stand-in answers close", 1, closes)

        // Once saveRisk stores this flag, isNoRisk turns false, and both ad kinds are skipped
        // without any callback.
        AdTokenManager.saveRisk("1", "r1")
        assertFalse(AdSwitch.isNoRisk())
        AdShowManager.showIntersAd(activity, delegate, false)
        // Counts load errors only. Zero means no reward request reached the ad side.
        var loadErrors = 0
        AdShowManager.showRewardAd(activity, object : RewardAdStateDelegate() {
            override fun onAdLoadError(errorCode: Int, errorMsg: String) {
                loadErrors++
            }
        })
        settle(100)
        assertEquals("at risk: no interstitial", 1, closes)
        assertEquals("at risk: no reward ad request", 0, loadErrors)
    }

    @Test
    fun decideFrontAdKeepsTheCycleLimit() {
        // Worked case for the third call: the cycle is 1 day from time 0, and now is DAY_MILLIS. A
        // full day has passed, so a new cycle starts and the ad shows with a reset, even though 5
        // were seen before. In the last two calls, 2 seen out of 3 still shows, and 3 seen does
        // not.
        val day = AdDataManager.DAY_MILLIS
        // disabled when the cycle has no days or no rounds
        assertEquals(AdDataManager.FrontAdDecision(false, false), AdDataManager.decideFrontAd(0, 3, 0, 0, day))
        assertEquals(AdDataManager.FrontAdDecision(false, false), AdDataManager.decideFrontAd(1, 0, 0, 0, day))
        // a new cycle: shown, counters reset
        assertEquals(AdDataManager.FrontAdDecision(true, true), AdDataManager.decideFrontAd(1, 3, 0, 5, day))
        // within the cycle: shown while fewer than cycleRounds were seen
        assertEquals(AdDataManager.FrontAdDecision(true, false), AdDataManager.decideFrontAd(1, 3, day, 2, day + 1))
        assertEquals(AdDataManager.FrontAdDecision(false, false), AdDataManager.decideFrontAd(1, 3, day, 3, day + 1))
    }

    @Test
    fun theBannerStaysEmptyAndAdSwitchIsAsWritten() {
        val (activity, container) = hostActivity()
        // The non-VIP banner request leaves the container empty but visible.
        AdShowManager.showBannerAd(activity, container, object : com.torteren.secondmoveliveproject.ad.adaction.BannerAdStateDelegate() {}, false)
        settle(100)
        assertEquals(0, container.childCount)
        assertTrue(AdSwitch.isShowBanner(true) && AdSwitch.isShowReward(true) && AdSwitch.isShowNative(true))
        assertFalse(AdSwitch.isVip())
        assertEquals(View.VISIBLE, container.visibility)
    }
}
