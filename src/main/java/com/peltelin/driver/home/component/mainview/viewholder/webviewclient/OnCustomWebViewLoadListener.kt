/*
 * Declares the two callbacks for a web view load, one for finishing and one for an error.
 */
package com.peltelin.driver.home.component.mainview.viewholder.webviewclient

interface OnCustomWebViewLoadListener {
    fun onLoadFinished()
    fun onLoadError()
}
