/*
 * Sends one analytics event per call under EVENT_ID, with type and status. label is added only
 * when non-null, and @JvmOverloads gives Java a two-argument report.
 */
package com.didi.sdk.business.core.statedetection.report

import com.didichuxing.omega.sdk.Omega

/** Tracks what the state detection page shows and what the driver taps on it. */
object StateDetectReport {
    const val EVENT_ID = "hh_state_detection_report"

    @JvmStatic
    @JvmOverloads
    fun report(type: Int, status: Int, label: String? = null) {
        val attrs = mutableMapOf<String, Any>("type" to type, "status" to status)
        label?.let { attrs["label"] = it }
        Omega.trackEvent(EVENT_ID, attrs)
    }
}
