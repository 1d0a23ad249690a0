/*
 * Base callback for safety API calls. It turns a parsed response or a transport error into
 * onSuccess or onFailed. It also recovers the response class R by reflection so the caller's
 * parser can build it.
 */
package com.didi.safety.god.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of a safety API call. R is the response as parsed, T its data. innerResult holds the data
 * of the last response, on failure too, for the views that show it.
 */
public abstract class HttpCallback<R extends SafetyResponse2<T>, T> {
    /** errno passed to onFailed when no response came back. */
    public static final int NETWORK_ERROR = -1;

    public Object innerResult;

    public abstract void onSuccess(T result);

    public abstract void onFailed(int errno, String errmsg);

    public boolean isNetworkError(int errno) {
        return errno == NETWORK_ERROR;
    }

    /** R as the subclass gives it, for parsing the response body. */
    public Type getResponseType() {
        // Walks up from the runtime class to the first superclass that is a parameterized
        // HttpCallback and returns its first type argument. For an anonymous new
        // HttpCallback<SafetyResponse2<VinAnalizeResp2>, VinAnalizeResp2>() {}, that argument is
        // SafetyResponse2<VinAnalizeResp2>.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == HttpCallback.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        // Reached when no class in the chain extends HttpCallback with type arguments, as with a
        // raw subclass. The raw SafetyResponse2 then leaves data untyped.
        return SafetyResponse2.class;
    }

    public void onResponse(R response) {
        if (response == null) {
            // A null response is handled like a network error: onFailed gets NETWORK_ERROR and the
            // text empty response, and innerResult keeps its earlier value.
            onError("empty response");
            return;
        }
        // Stored before dispatch, so onSuccess and onFailed can already read it.
        innerResult = response.data;
        if (response.errno == 0) {
            onSuccess(response.data);
        } else {
            onFailed(response.errno, response.errmsg);
        }
    }

    public void onError(String errmsg) {
        onFailed(NETWORK_ERROR, errmsg);
    }
}
