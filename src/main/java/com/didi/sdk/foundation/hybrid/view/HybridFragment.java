/*
 * Creates a new WebView on each onCreateView and lets a subclass set it up through
 * onWebViewCreated. It then loads the URL stored under KEY_WEBVIEW_URL in the arguments.
 */
package com.didi.sdk.foundation.hybrid.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** A fragment holding a web view that loads the URL given in its "webview_url" argument. */
public class HybridFragment extends Fragment {
    public static final String KEY_WEBVIEW_URL = "webview_url";

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        // Runs before loadUrl, so the settings and clients a subclass sets apply to the first
        // page.
        onWebViewCreated(webView);
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(KEY_WEBVIEW_URL);
        // With no arguments or no URL the web view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /** For subclasses: sets up the web view before its URL loads. */
    protected void onWebViewCreated(WebView webView) {
    }

    /**
     * Null before the first onCreateView.
     */
    public WebView getWebView() {
        return webView;
    }
}
