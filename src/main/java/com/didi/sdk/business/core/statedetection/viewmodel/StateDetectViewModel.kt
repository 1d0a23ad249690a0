/*
 * Drives a state-detection screen through three LiveData streams: a status, the detection result
 * parsed from a push message, and common data that combines an order list with hot-map
 * recommendations. startDetect arms a timeout and sends the detection request, but its callback
 * only reports failure. The result itself arrives later through handlePush, which publishes it and
 * disarms the timeout. requestCyborgOrderAndHotMapRecommend then loads both lists in parallel and
 * marks Success, but only once a detection result exists. startLoading and successStatus let
 * callers set the status directly.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectPushMessage
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectNet
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class StateDetectViewModel : ViewModel() {
    companion object {
        private const val TAG = "StateDetectViewModel"
        /**
         * 20 seconds in milliseconds, used as the delay for the timeout runnable.
         */
        private const val TIME_OUT: Long = 20 * 1000
    }

    /**
     * Only this class writes the status; observers read it through stateDetectStatus.
     */
    private val mutableStatus = MutableLiveData<StatusResult>()
    val stateDetectStatus: LiveData<StatusResult> = mutableStatus

    private val mutableData = MutableLiveData<StateDetectBean>()
    val stateDetectData: LiveData<StateDetectBean> = mutableData

    private val mutableCommonData = MutableLiveData<CommonDataBean>()
    val stateDetectCommonData: LiveData<CommonDataBean> = mutableCommonData

    /**
     * Fires only if neither a failed request nor a parsed push removed it first, and it then
     * overrides whatever status was set, such as Loading.
     */
    private val mTimeoutRunnable: Runnable = Runnable {
        BusinessApi.getLogger().info(TAG, "mTimeoutRunnable")
        mutableStatus.value = StatusResult.Timeout
    }

    fun startDetect() {
        BusinessApi.getLogger().info(TAG, "startDetect")
        // Arms a 20 s timeout that emits Timeout. A failed detection or a push that parses in
        // handlePush removes it, so an unparseable push leaves it armed.
        ThreadUtils.postDelayed(mTimeoutRunnable, TIME_OUT)


        StateDetectNet().detect(object : NetRequestCallback<BaseNetResponse?> {
            override fun onReceiveResponse(url: String?, response: BaseNetResponse?) {
                // The return inside apply leaves onReceiveResponse itself. With errno 0 nothing
                // changes here: the status stays as it is and the timeout stays armed while the
                // result is awaited from handlePush.
                response?.apply {
                    if (errno != 0) {
                        ThreadUtils.removeCallbacks(mTimeoutRunnable)
                        mutableStatus.value = StatusResult.Fail
                    }
                    return
                }
                // Reached only when the response is null, which is treated as a failure.
                ThreadUtils.removeCallbacks(mTimeoutRunnable)
                mutableStatus.value = StatusResult.Fail
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                ThreadUtils.removeCallbacks(mTimeoutRunnable)
                mutableStatus.value = StatusResult.Fail
            }
        });
    }

    fun startLoading() {
        mutableStatus.value = StatusResult.Loading
    }

    fun successStatus() {
        mutableStatus.value = StatusResult.Success
    }

    fun handlePush(msg: String) {
        try {
            BusinessApi.getLogger().info(TAG, "handlePush msg: $msg")

            // Malformed JSON makes Gson throw, and the catch below handles it. In that case
            // mutableData keeps its previous value and the timeout is not removed.
            val jsonObj = Gson().fromJson(msg, StateDetectPushMessage::class.java)
            val strongListType: Type =
                object : TypeToken<List<StateDetectBean.StrongInfo>>() {}.type

            // 使用 fromJson 时直接使用 类型 Type，与上面的变量的名字没关系，就是取得一个标识
            val strongInfoList =
                Gson().fromJson<List<StateDetectBean.StrongInfo>>(
                    jsonObj.strongInfoJson,
                    strongListType
                )

            val weakListType: Type =
                object : TypeToken<List<StateDetectBean.WeakInfo>>() {}.type

            val weakInfoList =
                Gson().fromJson<List<StateDetectBean.WeakInfo>>(
                    jsonObj.weakInfoJson,
                    weakListType
                )

            // Copies from a default instance, so any field not named here keeps its default value.
            mutableData.value = StateDetectBean().copy(
                status = jsonObj.status,
                msgId = jsonObj.msgId,
                descType = jsonObj.type,
                strongInfo = strongInfoList,
                extra = jsonObj.extra,
                cityId = jsonObj.cityId,
                weakInfo = weakInfoList,
                timestamp = jsonObj.timestamp
            )

            BusinessApi.getLogger()
                .info(TAG, "handlePush _stateDetectData.value:" + mutableData.value)

            // The value was just set to a non-null bean, so the timeout is removed exactly when
            // every parse above succeeded.
            if (null != mutableData.value) {
                ThreadUtils.removeCallbacks(mTimeoutRunnable);
                BusinessApi.getLogger().info(TAG, "handlePush removeTimeoutRunnable");
            }

        } catch (e: Exception) {
            BusinessApi.getLogger().info(TAG, "parse error")
            e.printStackTrace()
        }
    }

    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        BusinessApi.getLogger().info(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:$needRequest")

        // When needRequest is false, the network calls are skipped and only the Success promotion
        // below is applied.
        if (needRequest) {
            viewModelScope.launch {
                // supervisorScope keeps one failing request from cancelling its sibling. Each
                // await is wrapped in its own try, so a failed request becomes null rather than
                // aborting the block.
                supervisorScope {
                    val cyborgDeferred = async {
                        StateDetectNet().cyBorgOrder()
                    }
                    val hotMapRecommendDeferred = async {
                        StateDetectNet().hotMapRecommend()
                    }

                    val cyborgResult: StateDetectSelectorOrderListResponse? = try {
                        cyborgDeferred.await()
                    } catch (e: Exception) {
                        BusinessApi.getLogger().error(TAG, "cyBorgOrder:$e")
                        null
                    }
                    val hotMapRecommendResult:StateDetectHotMapRecommendResponse? = try {
                        hotMapRecommendDeferred.await()
                    } catch (e: Exception) {
                        BusinessApi.getLogger().error(TAG, "hotMapRecommend:$e")
                        null
                    }

                    // The arguments to copy are positional: the order list goes first and the
                    // hot-map list second. Either one is null when its request failed or returned
                    // nothing.
                    mutableCommonData.value = CommonDataBean().copy(cyborgResult?.orderList, hotMapRecommendResult?.hotMapList)
                    BusinessApi.getLogger().info(
                        TAG,
                        "handlePush _stateDetectCommonData.value:" + mutableCommonData.value
                    )

                    // Common data alone does not produce Success; a detection result from
                    // handlePush must already be present.
                    if (null != mutableData.value) {
                        mutableStatus.value = StatusResult.Success
                    }

                }
            }
        } else {
            if (null != mutableData.value) {
                mutableStatus.value = StatusResult.Success
            }
        }
    }

    /**
     * The outcome goes only to the caller's callback; no LiveData here is updated. Launching in
     * viewModelScope ties the call to the ViewModel's lifetime.
     */
    fun requestUpdateDriverFeature(updateFeature:List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>){
        viewModelScope.launch {
            StateDetectNet().updateDriverFeature(updateFeature, callback)
        }
    }
}
