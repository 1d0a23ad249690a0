/*
 * Builds a URL by appending key=value query parameters to a mutable string, returning this so
 * calls chain. Each append adds a separator, then the key, "=" and the raw or URL-encoded value; a
 * pair with an empty key or value is skipped whole.
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {
    private String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    public UrlBuilder appendParam(String key, String value) {
        return appendParam(key, value, false);
    }

    public UrlBuilder appendParam(String key, String value, boolean encode) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            appendSeparator();
            appendRawOrEncoded(key, value, encode);

        }
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    // Appends "?" before the first parameter and "&" before any later one.
    private void appendSeparator() {
        // An empty base gets no separator, so the first pair is appended as a bare "key=value".
        if (TextUtils.isEmpty(this.url)) {
            return;
        }

        // A trailing "?" or "&" is reused, so "x?" plus a=1 gives "x?a=1", not "x?&a=1".
        if (!this.url.endsWith("?") && !this.url.endsWith("&")) {
            if (!this.url.contains("?")) {
                this.url = this.url.concat("?");
            } else {
                this.url = this.url.concat("&");
            }

        }
    }

    private void appendRawOrEncoded(String key, String value, boolean encode) {
        this.url = this.url.concat(key).concat("=");
        String encodedStr;
        if (encode) {
            try {
                encodedStr = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException exp) {
                encodedStr = URLEncoder.encode(value);
            }

            if (!TextUtils.isEmpty(encodedStr)) {
                // URLEncoder writes a space as "+" and a literal plus as "%2B", so this swap only
                // touches spaces: "a b+c" becomes "a%20b%2Bc".
                encodedStr = encodedStr.replaceAll("\\+", "%20");
            }

            this.url = this.url.concat(encodedStr);
        } else {
            this.url = this.url.concat(value);
        }

    }

    /**
     * Returns the last "?"-separated segment, e.g. "x?a=1?b=2" gives "b=2"; with nothing after a
     * "?", such as "x?", the result is null.
     */
    private static String lastQueryPart(String url) {
        url = url.trim();
        String[] parts = url.split("[?]");
        String last = null;
        if (url.length() > 1 && parts.length > 1) {
            for (int i = 1; i < parts.length; ++i) {
                last = parts[i];
            }
        }

        return last;
    }
}
