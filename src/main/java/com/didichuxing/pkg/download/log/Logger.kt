package com.didichuxing.pkg.download.log

/**
 * The log the host app hands the package downloader through PkgDownloadProvider.
 */
interface Logger
