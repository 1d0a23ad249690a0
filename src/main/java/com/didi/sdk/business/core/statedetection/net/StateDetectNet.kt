/*
 * Sends state detection requests through NetExecutor, each built from the driver API base URL plus
 * a path constant. The two reads wrap the callback API in suspending functions. Success with a
 * zero errno resumes with the response, and any other outcome resumes with an IOException. detect
 * and updateDriverFeature stay callback based and use POST; the reads set no method, so they go
 * out as GET.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine

/** The state detection requests, sent to the driver API's base URL. */
class StateDetectNet {

    /** Asks the server to detect; the result comes back later as a push. */
    fun detect(callback: NetRequestCallback<BaseNetResponse?>) {
        // NetExecutor parses the body into the type the callback's class declares, or into
        // BaseNetResponse when none is declared.
        NetExecutor.getInstance().execute(request(PATH_DETECT).method(NetRequestType.POST).build(), callback)
    }

    /** Throws when the request fails or the server answers a non-zero errno. */
    suspend fun cyBorgOrder(): StateDetectSelectorOrderListResponse = suspendCancellableCoroutine { cont ->
        NetExecutor.getInstance().execute(request(PATH_CYBORG_ORDER).build(),
            object : NetRequestCallback<StateDetectSelectorOrderListResponse> {
                // Called on the main thread. checked() turns a null body or a non-zero errno into
                // a failure.
                override fun onReceiveResponse(url: String?, response: StateDetectSelectorOrderListResponse?) =
                    cont.resumeWith(checked(response))

                // For local failures errResponse carries errno -1 and the exception text; its
                // errmsg becomes the message of the thrown IOException.
                override fun onReceiveError(url: String?, errResponse: BaseNetResponse?) =
                    cont.resumeWith(Result.failure(IOException(errResponse?.errmsg)))
            })
    }

    /** Throws when the request fails or the server answers a non-zero errno. */
    suspend fun hotMapRecommend(): StateDetectHotMapRecommendResponse = suspendCancellableCoroutine { cont ->
        NetExecutor.getInstance().execute(request(PATH_HOT_MAP_RECOMMEND).build(),
            object : NetRequestCallback<StateDetectHotMapRecommendResponse> {
                override fun onReceiveResponse(url: String?, response: StateDetectHotMapRecommendResponse?) =
                    cont.resumeWith(checked(response))

                override fun onReceiveError(url: String?, errResponse: BaseNetResponse?) =
                    cont.resumeWith(Result.failure(IOException(errResponse?.errmsg)))
            })
    }

    /** Sends the driver's changed features as a JSON list. */
    fun updateDriverFeature(
        features: List<StateDetectBean.WeakInfo.DriverFeature>?,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // orEmpty sends [] for a null list. Gson skips null properties, so DriverFeature(key =
        // "k", value = 1) goes out as [{"key":"k","value":1}].
        NetExecutor.getInstance().execute(
            request(PATH_UPDATE_DRIVER_FEATURE).method(NetRequestType.POST)
                .param("features", Gson().toJson(features.orEmpty())).build(), callback
        )
    }

    /**
     * Returns the builder, not a request, so each caller adds its method and params before
     * build().
     */
    private fun request(path: String) =
        NetRequest.Builder().url(RequestEnvService.getInstance().apiV1DriverUrl).path(path)

    /**
     * Example: errno 5 with errmsg busy fails with "errno 5: busy". A null response, which Gson
     * gives for an empty body, fails with "no response".
     */
    private fun <T : BaseNetResponse> checked(response: T?): Result<T> = when {
        response == null -> Result.failure(IOException("no response"))
        response.errno != 0 -> Result.failure(IOException("errno ${response.errno}: ${response.errmsg}"))
        else -> Result.success(response)
    }

    companion object {
        const val PATH_DETECT = "stateDetect/detect"
        const val PATH_CYBORG_ORDER = "stateDetect/cyborgOrder"
        const val PATH_HOT_MAP_RECOMMEND = "stateDetect/hotMapRecommend"
        const val PATH_UPDATE_DRIVER_FEATURE = "stateDetect/updateDriverFeature"
    }
}
