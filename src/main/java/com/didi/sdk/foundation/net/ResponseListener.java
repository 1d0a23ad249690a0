/*
 * Same two outcomes as NetRequestCallback, but the response arrives as a plain Object.
 */
package com.didi.sdk.foundation.net;

/** Untyped result of a request: the parsed response object, or the error. */
public interface ResponseListener {
    void onReceiveResponse(String url, Object response);

    void onReceiveError(String url, BaseNetResponse errResponse);
}
