/*
 * Describes one HTTP request and turns it into what is sent. A Builder collects the base URL,
 * path, method and params, and build checks that a URL is set. The finished request joins the URL
 * through getFullUrl and form-encodes the params through encodeParams.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** One HTTP request: base URL, path, method and params (query for GET, form body for POST). */
public final class NetRequest {
    private final String url;
    private final String path;
    private final NetRequestType method;
    private final Map<String, Object> params;

    private NetRequest(Builder builder) {
        url = builder.url;
        path = builder.path;
        method = builder.method;
        // The copy means later param calls on the same Builder never change a request already
        // built. The LinkedHashMap keeps insertion order for encodeParams.
        params = Collections.unmodifiableMap(new LinkedHashMap<>(builder.params));
    }

    public NetRequestType getMethod() {
        return method;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /** The base URL and the path, joined by one "/". */
    public String getFullUrl() {
        if (path == null || path.isEmpty()) {
            return url;
        }
        // Example: url "api" with path "/x" gives "api/x", and so do "api/" with "x". A null or
        // empty path returns url unchanged.
        String base = url.endsWith("/") ? url : url + "/";
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The params as an application/x-www-form-urlencoded string. */
    public String encodeParams() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // The '&' goes before every pair except the first, so an empty map yields an empty
                // string.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Key and value are both UTF-8 URL-encoded. A null value goes through
                // String.valueOf and is sent as the text null.
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public static final class Builder {
        private String url;
        private String path;
        /**
         * A request is a GET unless method is called.
         */
        private NetRequestType method = NetRequestType.GET;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder method(NetRequestType method) {
            this.method = method;
            return this;
        }

        public Builder param(String key, Object value) {
            // A repeated key replaces the earlier value but keeps its first position in the
            // encoded order.
            params.put(key, value);
            return this;
        }

        public NetRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new NetRequest(this);
        }
    }
}
