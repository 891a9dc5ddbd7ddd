/*
 * Checks that EventTrackVM.callET posts a call event that BackendServer records, carrying the
 * stored user's codes. setUp starts a BackendServer on a free port, points EasyHttp at it with a
 * login token header, and saves a user bean for the seeded account; tearDown shuts the server down
 * and puts EasyHttp's base URL and retry count back.
 */
package com.torteren.secondmoveliveproject.tracking

import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.model.HttpHeaders
import com.torteren.backend.BackendServer
import com.torteren.secondmoveliveproject.adnetwork.AdTestSupport.waitFor
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J3: call events reach the backend stand-in with the stored user's codes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAppLication::class)
class EventTrackVMTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val user = server.store.userByPhone("13800000001")
        val headers = HttpHeaders()
        // The ET_CALL route is registered with on, which needs login, and dispatch reads the token
        // from the "token" header, so without this every event would be answered with 1001.
        headers.put("token", server.store.issueToken(user.get("id").asInt))
        // With no retries a failing call is sent only once.
        EasyHttp.getInstance().setBaseUrl(server.baseUrl()).setRetryCount(0).addCommonHeaders(headers)
        // The event's myCode and sex are checked below against this saved bean: tengxuncode from
        // the seed row and sex 1.
        UserBeanHelper.saveUserBean(BaseAppLication.getAppContext(), "{\"data\":{\"tengxuncode\":\"${user.get("tengxuncode").asString}\",\"sex\":1,\"loginname\":\"13800000001\"}}")
    }

    @After
    fun tearDown() {
        server.shutdown()
        EasyHttp.getInstance().setBaseUrl(BaseNetWorkAllApi.baseUrlIP).setRetryCount(3)
    }

    @Test
    fun callEventReachesTheBackend() {
        val vm = EventTrackVM()
        vm.callET(EventTrackVM.CALL_TYPE_CONNECT, "10002")
        // Polls until the LiveData gets an answer, whether success or failure, before checking its
        // code.
        waitFor("answer") { vm.callETResult.value != null }
        assertEquals(0, vm.callETResult.value!!.code)
        // AdApi's ET_CALL handler stores the request params map as-is, so every field arrives as a
        // string; CALL_TYPE_CONNECT is expected as "2".
        val events = server.store.table("callEvents")
        assertEquals(1, events.size)
        assertEquals("2", events[0].get("type").asString)
        assertEquals("10002", events[0].get("otherCode").asString)
        assertEquals("1", events[0].get("sex").asString)
        assertEquals(server.store.userByPhone("13800000001").get("tengxuncode").asString, events[0].get("myCode").asString)
    }
}
