package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/**
 * Abstracts WebView construction so callers depend only on the IWebView interface.
 */
interface IWebViewFactory {
    /**
     * 创建 WebView 实例
     *
     * @param context 上下文
     * @return WebView 实例
     */
    fun createWebView(context: Context): IWebView
}
