package com.didichuxing.pkg.download.http

/**
 * The HTTP client the host app hands the package downloader through PkgDownloadProvider.
 */
interface IHttpAdapter
