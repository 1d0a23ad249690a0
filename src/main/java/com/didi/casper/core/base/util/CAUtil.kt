/*
 * Gets the app context from the app's context provider and returns it only when it is an
 * Application, otherwise null.
 */
package com.didi.casper.core.base.util

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService

object CAUtil {
    /** The application the app set at start, or null before that. */
    fun getApplication(): Application? = ContextProviderService.getInstance().getAppContext() as? Application
}
