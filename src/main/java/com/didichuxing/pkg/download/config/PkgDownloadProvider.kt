/*
 * Lets a host app supply, through a service provider interface, the application, request values,
 * HTTP adapter and logger.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@ServiceProviderInterface
interface PkgDownloadProvider {
    val application: Application
    val token: String?
    val cityId: String?
    val xenv: String
    /**
     * May be null, unlike xenv and logger.
     */
    val httpAdapter: IHttpAdapter?
    val logger: Logger
}
