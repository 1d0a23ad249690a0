package com.didi.onehybrid.api.core

/**
 * A WebView as the hybrid container sees it; made by [com.didi.onehybrid.api.factory.IWebViewFactory].
 */
interface IWebView
