/*
 * Drives StateDetectViewModel against a LocalServer. startDetect posts to the detect endpoint. A
 * non-zero errno or an HTTP error sets the status to Fail. A success instead arms a timeout that
 * sets Timeout unless handlePush first receives a push it can parse into stateDetectData.
 * requestCyborgOrderAndHotMapRecommend calls two endpoints side by side and publishes both results
 * together in stateDetectCommonData. It sets Success only when push data is already present. JUnit
 * builds a new instance per test, so each test gets its own view model and server.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import android.os.Looper
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.LocalServer
import com.peltelin.driver.awaitMain
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StateDetectViewModelTest {
    private val server = LocalServer()
    private val vm = StateDetectViewModel()
    /**
     * strongInfoJson and weakInfoJson are JSON arrays stored as strings inside the push, so they
     * must be parsed a second time. The push's "type" field is expected to land in descType.
     */
    private val push = """{"status":2,"msgId":"m1","type":3,"cityId":7,"timestamp":99,"extra":"e",
        "strongInfoJson":"[{\"type\":1,\"title\":\"no net\"}]",
        "weakInfoJson":"[{\"type\":2,\"driverFeature\":[{\"key\":\"k\",\"value\":1}]}]"}"""

    @Before
    fun setUp() {
        // Points the driver API at the local server, so requests arrive under
        // "/driver/stateDetect/".
        RequestEnvService.getInstance().apiV1DriverUrl = server.url + "driver/"
    }

    @After
    fun tearDown() = server.stop()

    private fun status() = vm.stateDetectStatus.value

    @Test
    fun detectThenPushFillsTheDataAndDisarmsTheTimeout() {
        server.answer("/driver/stateDetect/detect", 200, """{"errno":0}""")
        vm.startDetect()
        awaitMain { server.requests.isNotEmpty() }
        // The sleep gives the network thread time to post its answer, and idle() then runs it. A
        // successful detect leaves the status null, not Success.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(status())

        vm.handlePush(push)
        val data = vm.stateDetectData.value!!
        assertEquals(2, data.status)
        assertEquals("m1", data.msgId)
        assertEquals(3, data.descType)
        assertEquals(7, data.cityId)
        assertEquals(99L, data.timestamp)
        assertEquals("no net", data.strongInfo!![0].title)
        assertEquals("k", data.weakInfo!![0].driverFeature!![0].key)
        // 21 seconds of looper time pass after the push without a Timeout, which shows the parsed
        // push disarmed the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertNull(status())
    }

    @Test
    fun detectFailsOnErrnoAndOnErrorAndTimesOutWithoutPush() {
        server.answer("/driver/stateDetect/detect", 200, """{"errno":1,"errmsg":"busy"}""")
        vm.startDetect()
        awaitMain { status() == StatusResult.Fail }

        vm.startLoading()
        server.answer("/driver/stateDetect/detect", 500, "")
        vm.startDetect()
        awaitMain { status() == StatusResult.Fail }
        // After a Fail, letting the timeout period pass leaves Fail in place, not Timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals(StatusResult.Fail, status())

        server.answer("/driver/stateDetect/detect", 200, """{"errno":0}""")
        vm.startDetect()
        // Three requests in total, one for each startDetect call made on this server.
        awaitMain { server.requests.size == 3 }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // A push that is not JSON leaves the data null and does not disarm the timer. After 20
        // more seconds the status becomes Timeout.
        vm.handlePush("not json")
        assertNull(vm.stateDetectData.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(StatusResult.Timeout, status())
    }

    @Test
    fun sideBySideRequestsKeepNullForTheFailedOneAndSucceedOnlyWithPushData() {
        // The order endpoint fails while the hot-map endpoint succeeds. The combined value is
        // still published, with null for the failed part.
        server.answer("/driver/stateDetect/cyborgOrder", 500, "")
        server.answer("/driver/stateDetect/hotMapRecommend", 200, """{"errno":0,"hotMapList":[{"name":"A"}]}""")
        vm.requestCyborgOrderAndHotMapRecommend(true)
        awaitMain { vm.stateDetectCommonData.value != null }
        assertNull(vm.stateDetectCommonData.value!!.orderList)
        assertEquals("A", vm.stateDetectCommonData.value!!.hotMapList!![0].name)
        vm.requestCyborgOrderAndHotMapRecommend(false)
        assertNull(status())

        // Push data must be present before the second combined request for the status to reach
        // Success.
        vm.handlePush(push)
        server.answer("/driver/stateDetect/cyborgOrder", 200, """{"errno":0,"orderList":[{"orderId":"o1"}]}""")
        vm.requestCyborgOrderAndHotMapRecommend(true)
        awaitMain { status() == StatusResult.Success }
        assertEquals("o1", vm.stateDetectCommonData.value!!.orderList!![0].orderId)
    }

    @Test
    fun updateDriverFeatureSendsTheFeatures() {
        server.answer("/driver/stateDetect/updateDriverFeature", 200, """{"errno":0}""")
        var answer: BaseNetResponse? = null
        vm.requestUpdateDriverFeature(listOf(StateDetectBean.WeakInfo.DriverFeature(key = "k", value = 1)),
            object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(url: String?, response: BaseNetResponse?) {
                    answer = response
                }

                override fun onReceiveError(url: String?, errResponse: BaseNetResponse?) {
                    answer = errResponse
                }
            })
        awaitMain { answer != null }
        assertEquals(0, answer!!.errno)
        // server.requests holds the raw request text. Once decoded, the form body must begin with
        // the features list as JSON.
        val sent = URLDecoder.decode(server.requests[0], "UTF-8")
        assertTrue(sent, sent.startsWith("POST /driver/stateDetect/updateDriverFeature features=[{\"key\":\"k\""))
    }
}
