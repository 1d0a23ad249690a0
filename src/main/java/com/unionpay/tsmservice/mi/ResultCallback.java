/*
 * The in-process listener form of CallbackStub: the same two methods, but neither declares
 * RemoteException.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;

/** Hears the outcome of a card-service request: a result bundle, or an error code and its text. */
public interface ResultCallback {
    void onResult(Bundle data);

    void onError(String errorCode, String errorDesc);
}
