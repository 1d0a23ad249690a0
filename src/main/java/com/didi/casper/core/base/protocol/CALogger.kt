/*
 * Writes a throwable's stack trace to the app's log under the Casper tag; a null throwable logs
 * nothing.
 */
package com.didi.casper.core.base.protocol

import android.util.Log
import com.didi.sdk.business.api.LogService

/** Casper's log. */
object CALogger {
    private const val TAG = "Casper"

    fun printError(error: Throwable?) {
        LogService.getInstance().error(TAG, Log.getStackTraceString(error ?: return))
    }
}
