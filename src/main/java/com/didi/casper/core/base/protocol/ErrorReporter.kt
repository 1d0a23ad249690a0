/*
 * Sends each failure two ways: its stack trace to the log through CALogger, and its toString text
 * as an analytics event.
 */
package com.didi.casper.core.base.protocol

import com.didichuxing.omega.sdk.Omega

/** Reports a Casper failure: logged, and sent to analytics as event [EVENT_ID] with its text. */
object ErrorReporter {
    const val EVENT_ID = "casper_error"

    fun report(error: Throwable) {
        CALogger.printError(error)
        Omega.trackEvent(EVENT_ID, mapOf("error" to error.toString()))
    }
}
