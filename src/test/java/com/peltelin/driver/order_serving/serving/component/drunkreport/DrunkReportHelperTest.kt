/*
 * Drives the drunk-report and drunk-wake requests against a local HTTP server and checks both what
 * the callbacks receive and the exact request line the server recorded. The server's address
 * becomes the base URL while the test instance is built, before any test body runs. Both callback
 * objects write into the shared failures counter and the got slot, and the assertions poll these
 * through awaitMain until the asynchronous reply has been handled on the main thread.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.LocalServer
import com.peltelin.driver.awaitMain
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrunkReportHelperTest {
    /**
     * JUnit builds a new instance for every test method, so each test has its own server and
     * recorded request list; tearDown stops it.
     */
    private val server = LocalServer().also { RequestEnvService.getInstance().setBaseUrl(it.url) }
    private var failures = 0
    private var got: Any? = null

    private val infoCallback = object : DrunkReportHelper.RequestReportInfoCallback {
        override fun onGetReportInfoFailed() { failures++ }
        override fun onGetReportInfo(info: DrunkReportInfo.Data) { got = info }
    }

    /**
     * Calling super first keeps the base class's own success handling, which the second test
     * observes as a broadcast, running before the result is stored.
     */
    private val tripCallback = object : DrunkReportHelper.TripInfoPageReportCallback() {
        override fun onReportFailed() { failures++ }
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            super.onReportSucceed(info)
            got = info
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun reportInfoGivesTheDataOrFails() {
        server.answer("/dKfDrunkReportInfo", 200, """{"errno":0,"data":{"question_id":"q1"}}""")
        DrunkReportHelper.requestWhenWaitPassenger("o1", infoCallback)
        awaitMain { got != null }
        assertEquals("q1", (got as DrunkReportInfo.Data).questionId)
        // single() also proves that exactly one request went out; the order id travels as a query
        // parameter of a GET.
        assertEquals("GET /dKfDrunkReportInfo?order_id=o1", server.requests.single())

        // A null body, a non-zero errno, no data and a failed request each fail.
        listOf(200 to "null", 200 to """{"errno":3}""", 200 to """{"errno":0}""", 500 to "").forEachIndexed { i, (code, body) ->
            server.answer("/dKfDrunkReportInfo", code, body)
            DrunkReportHelper.requestWhenWaitPassenger("o1", infoCallback)
            // Waiting for the count to equal i + 1, not merely to grow, ties each reply to exactly
            // one failure before the next reply is set up, so a case that failed twice or not at
            // all would stall.
            awaitMain { failures == i + 1 }
        }
    }

    @Test
    fun reportFailsAtOnceOnMissingArgsAndBroadcastsOnTripPageSuccess() {
        // A null question id or an empty answer type is refused before any network call, so the
        // counter reaches 2 synchronously and the server records nothing.
        DrunkReportHelper.report("o1", "q1", "", tripCallback)
        DrunkReportHelper.report("o1", null, "1", tripCallback)
        assertEquals(2, failures)
        assertTrue(server.requests.isEmpty())

        server.answer("/dKfDrunkReport", 200, """{"errno":0,"data":{"text":"Reported"}}""")
        DrunkReportHelper.report("o1", "q1", "1", tripCallback)
        awaitMain { got != null }
        assertEquals("Reported", (got as DrunkReportResult.Data).text)
        // The form body keeps the field order order_id, question_id, answer_type.
        assertEquals("POST /dKfDrunkReport order_id=o1&question_id=q1&answer_type=1", server.requests.single())
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .any { it.action == DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED })
    }

    @Test
    fun wakeInfoIsAGetWithTheOrderId() {
        server.answer("/dKfDrunkReminder", 200, """{"errno":0,"data":{"title":"Wake up"}}""")
        DrunkWakeBiz.requestDrunkWakeInfo("o9", object : NetRequestCallback<DrunkWakeInfo> {
            override fun onReceiveResponse(url: String?, response: DrunkWakeInfo?) { got = response }
            override fun onReceiveError(url: String?, errResponse: BaseNetResponse?) {}
        })
        awaitMain { got != null }
        assertEquals("Wake up", (got as DrunkWakeInfo).data!!.title)
        assertEquals("GET /dKfDrunkReminder?order_id=o9", server.requests.single())
    }
}
