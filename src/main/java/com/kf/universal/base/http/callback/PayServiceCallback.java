/*
 * T is the type the response data is parsed into; failures arrive as an Error with a code and a
 * message.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/**
 * Result of one pay request: the parsed data, or the error.
 */
public interface PayServiceCallback<T> {
    void onSuccess(T data);

    void onFail(Error error);
}
