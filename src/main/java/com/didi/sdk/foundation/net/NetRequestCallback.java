/*
 * Typed callback for one request: either the response parsed into T or an error response arrives,
 * each with the request's URL.
 */
package com.didi.sdk.foundation.net;

/**
 * Result of a request sent through {@link NetExecutor}, on the main thread. The body is parsed
 * into T, the type argument the implementing class gives.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String url, T response);

    void onReceiveError(String url, BaseNetResponse errResponse);
}
