/*
 * Adds only the typed data field; errno and errmsg come from BaseNetResponse.
 */
package com.didi.safety.god.http;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** A safety API response: errno and errmsg, and the data of type T on success. */
public class SafetyResponse2<T> extends BaseNetResponse {
    public T data;
}
