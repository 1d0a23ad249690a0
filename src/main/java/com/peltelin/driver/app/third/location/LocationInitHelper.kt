/*
 * Sets up the location service once at app start, with fixed source type, business tag and user
 * key, plus an app-info callback object that the service can query later. The callback reports
 * online and serving state by asking their own services each time. It also returns one shared
 * city-update provider. That provider fetches the base URL and recomputes its interval from a
 * remote toggle on every call, so those values are read when asked rather than fixed at init.
 */
package com.peltelin.driver.app.third.location

import android.app.Application

import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.IntervalUtils

/**
 * 初始化定位相关组件
 */
object LocationInitHelper {
    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    /**
     * In minutes, not milliseconds, and used only when the toggle is on but carries no
     * time_interval param; 20 * 60000 = 1200000 ms, the same as the toggle-off value.
     */
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20

    /**
     * A single instance held for the object's lifetime, so every cityUpdateProvider() call returns
     * the same provider.
     */
    private val mCityUpdateProvider = object : LocationConfig.AppInfoProvider.CityUpdateProvider(){
        override fun getBaseUrl(): String {
            return RequestEnvService.getInstance().apiV1DriverUrl
        }

        // The millisecond value from getUpdateCityInterval goes through IntervalUtils.normalize
        // before it reaches the service.
        override fun getUpdateInterval(): Long {
            return IntervalUtils.normalize(getUpdateCityInterval())
        }

        override fun getPath(): String {
            return "dGeoReverse/index"
        }

        override fun isForceUpdate(): Boolean {
            return false
        }
    }

    @JvmStatic
    fun init(app: Application) {
        LocationService.getInstance().init(
            LocationConfig.Builder()
                .setApplication(app)
                .setSourceType(SourceType.SourceTypeHonghu)
                .setBusinessTag("gs")
                .setEnabled(true)
                .setUserKey("driver_key")
                .setAppInfoProvider(object : LocationConfig.AppInfoProvider {
                    override fun cityUpdateProvider(): LocationConfig.AppInfoProvider.CityUpdateProvider? {
                        return mCityUpdateProvider
                    }

                    override fun isOnline(): Boolean {
                        return OnlineStateBusinessService.getInstance().isOnline()
                    }

                    override fun isServing(): Boolean {
                        return OrderServingService.getInstance().isServing()
                    }
                })
                .build()
        )
    }

    // 开关关闭时默认 20 分钟，否则取配置的分钟数，换算为毫秒
    @JvmStatic
    fun getUpdateCityInterval():Long{
        val toggle = ToggleService.getInstance().getToggle(
            DRIVER_UPDATE_CITY_ID_CONFIG
        )
        return if(!toggle.isAllow()){
            1200 * 1000L
        }else{
            // Example: a param of 5 gives 5 * 60000 = 300000 ms. Multiplying by a Long widens the
            // Int param, so large minute values do not overflow Int.
            toggle.params.getParam(PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL) * (60 * 1000L)
        }
    }
}
