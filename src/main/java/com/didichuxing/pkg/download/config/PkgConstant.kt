/*
 * Holds the compile-time constants for the package download code: host addresses, API paths, local
 * file and directory names, and negative error codes with string tags.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {
    /**
     * Each API path starts with "/", so it can be appended straight to one of these hosts.
     */
    const val PROD_HOST = "https://offline-pkg.example"
    const val DEV_HOST = "https://offline-pkg-dev.example"
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"
    const val DEBUG_API_URL = "/debug"
    const val LOG_NAME = "pkgdownload"

	/***
	 * 升级检测api
	 */
	const val UPDATE_API_URL = "/pkgs/getUpdates"

	/**
	 * app config 配置文件的文件名
	 */
	const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    const val INTERVAL = 60

    /**
     * 本地zip文件名
     */
    const val ZIP_NAME = "pkgs.zip"

    /**
     * This name differs from CACHE_DIR, so the temporary and final directories never share a name.
     */
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    /**
     * 缓存目录名称
     */
    const val CACHE_DIR = "pkgdownload"
    /**
     * http错误码
     */
	const val HTTP_ERROR_CODE = -29977

	/**
	 * Every error code here is negative, and no two are equal.
	 */
	const val ERROR_HIT_ZIP_NO_LATEST_CODE = -39979

	/**
	 * 合并zip文件出错
	 */
	const val ERROR_MERGE_ZIP_CODE =  -9977

	/**
	 * IO错误
	 */
	const val ERROR_IO_ZIP_CODE = -39977

	/**
	 * This tag and ERROR_IO_ZIP_TAG pair with the merge and IO error codes.
	 */
	const val ERROR_MERGE_ZIP_TAG = "error_merge_zip"

	const val ERROR_IO_ZIP_TAG = "error_io_zip"

	const val ERROR_HIT_ZIP_NO_EXISTS = -39978

	const val ERROR_DELETE_ZIP = -49977

    const val ERROR_HIT_ZIP = -59977
    const val ERROR_UNZIP = -19977
}
