/*
 * Runs AdNetworkManager.startAdFlow against a fresh backend for each test and counts completion
 * callbacks in an AtomicInteger. Before each flow starts, the tests change the seeded adConfig and
 * may log a device in through AdsRepository. With a device, the flow opens the app and completes
 * once even when the splash ad fails. Without one, it waits until a ten-second watchdog on the
 * main looper ends it. A risk status skips the splash request, and statusType 3 shows the front ad
 * until the stored view count reaches 3. The last test checks which member orders are reported and
 * how amounts and order numbers are derived.
 */
package com.torteren.secondmoveliveproject.adnetwork

import android.os.Looper
import com.torteren.backend.BackendServer
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adnetwork.AdTestSupport.hostActivity
import com.torteren.secondmoveliveproject.adnetwork.AdTestSupport.settle
import com.torteren.secondmoveliveproject.adnetwork.AdTestSupport.waitFor
import com.torteren.secondmoveliveproject.adnetwork.repository.AdsRepository
import com.torteren.secondmoveliveproject.base.BaseAppLication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** J2: the ad-ops start-up flow (config, login check, open, splash ad, front ad) and the member-order reports, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAppLication::class)
class AdNetworkManagerTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = AdTestSupport.startBackend()
    }

    @After
    fun tearDown() {
        AdTestSupport.stopBackend(server)
    }

    /**
     * This is the live seed object, so edits to it take effect only if they are made before
     * startAdFlow reads the config.
     */
    private fun adConfig() = server.store.seed.getAsJsonObject("adConfig")

    /** A device login through the app's repository, as the flow does once it has a device id. */
    private fun loginDevice() {
        // runBlocking waits for the suspend login, so the token is stored before the flow starts.
        assertTrue(runBlocking { AdsRepository().login("box-1", "1") }.isSuccess)
        assertNotNull(AdTokenManager.getToken())
    }

    /**
     * adBehavior "1" marks a splash ad request.
     */
    private fun splashRequests() = server.store.table("adRecords").count { it.get("adBehavior").asString == "1" }

    @Test
    fun withALoggedInDeviceTheFlowOpensTheAppAndGoesOnWhenTheSplashAdFails() {
        loginDevice()
        val (activity, container) = hostActivity()
        val completed = AtomicInteger()
        AdNetworkManager.startAdFlow(activity, container, Runnable { completed.incrementAndGet() })

        waitFor("flow completed") { completed.get() == 1 }
        // statusType "1" comes from the seeded config.
        assertEquals("1", AdDataManager.getAdData()?.statusType)
        assertEquals(1, server.store.table("adLogins")[0].get("openCount").asInt)
        waitFor("splash ad request reported") { splashRequests() == 1 }
        // After the wait, settle gives a second completion call time to show up, which the check
        // would catch.
        settle()
        assertEquals("finish runs once", 1, completed.get())
    }

    @Test
    fun withoutADeviceIdTheWatchdogEndsTheFlowAfterTenSeconds() {
        val (activity, container) = hostActivity()
        val completed = AtomicInteger()
        AdNetworkManager.startAdFlow(activity, container, Runnable { completed.incrementAndGet() })

        waitFor("config loaded") { AdDataManager.getSystemInfoData() != null }
        settle()
        // Once the config has loaded, the flow is still waiting for a device id and has not
        // completed.
        assertEquals(0, completed.get())
        // Advances the main looper's clock by 10 s, which fires the watchdog without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        waitFor("flow completed by the watchdog") { completed.get() == 1 }
        // No device login was attempted.
        assertTrue(server.store.table("adLogins").isEmpty())
    }

    @Test
    fun atRiskNoSplashAdIsShown() {
        // Set on the seed before the flow loads its config.
        adConfig().addProperty("riskStatus", "1")
        loginDevice()
        val (activity, container) = hostActivity()
        val completed = AtomicInteger()
        AdNetworkManager.startAdFlow(activity, container, Runnable { completed.incrementAndGet() })

        waitFor("flow completed") { completed.get() == 1 }
        settle()
        assertEquals(0, splashRequests())
    }

    @Test
    fun statusType3ShowsTheFrontAdWithinItsCycleLimit() {
        adConfig().getAsJsonObject("advertisement").addProperty("statusType", "3")
        loginDevice()
        val (activity, container) = hostActivity()
        val completed = AtomicInteger()
        AdNetworkManager.startAdFlow(activity, container, Runnable { completed.incrementAndGet() })

        // The front ad is up once tv_look_ad exists, and the flow stays open until it is done.
        waitFor("front ad shown") { activity.findViewById<android.view.View>(R.id.tv_look_ad) != null }
        assertEquals(0, completed.get())

        // the cycle limit (3 per day) used up: the next start goes straight on
        val sp = BaseAppLication.getAppContext().getSharedPreferences("ad_front_ad", 0)
        // A count of 3 equals the daily limit, and commit writes it at once so the next flow reads
        // it.
        sp.edit().putInt("key_user_look_count", 3).commit()
        val (activity2, container2) = hostActivity()
        AdNetworkManager.startAdFlow(activity2, container2, Runnable { completed.incrementAndGet() })
        waitFor("flow completed") { completed.get() == 1 }
        // The second flow completes without drawing the front ad.
        assertTrue(activity2.findViewById<android.view.View>(R.id.tv_look_ad) == null)
    }

    @Test
    fun reportMemberOrderSkipsNonPositiveAmountsAndNamesAMissingOrderNumber() {
        // Amounts 0 and −5 are dropped. amountToInt("68.9") gives 68, and ?: 0 stands in only when
        // it returns null. parseOrderNo takes X9 from out_trade_no.
        AdNetworkManager.reportMemberOrder(0, "alipay", 1, "A1")
        AdNetworkManager.reportMemberOrder(-5, "alipay", 1, "A2")
        AdNetworkManager.reportMemberOrder(AdNetworkManager.amountToInt("68.9") ?: 0, "wechat", 0, null)
        AdNetworkManager.reportMemberOrder(30, "alipay", 2, AdNetworkManager.parseOrderNo("a=1&out_trade_no=X9&b=2"))

        val orders = server.store.table("memberOrders")
        waitFor("two orders reported") { orders.size == 2 }
        // settle lets any late third report land before the size is checked again.
        settle()
        assertEquals(2, orders.size)
        val missing = orders.first { it.get("amount").asInt == 68 }
        // A null order number is reported under this prefix rather than being dropped.
        assertTrue(missing.get("partnerOrderNo").asString.startsWith("未获取到订单号_"))
        assertEquals("wechat", missing.get("payChannel").asString)
        val paid = orders.first { it.get("amount").asInt == 30 }
        assertEquals("X9", paid.get("partnerOrderNo").asString)
        assertEquals(2, paid.get("status").asInt)
        assertFalse(orders.any { it.get("amount").asInt <= 0 })
    }
}
