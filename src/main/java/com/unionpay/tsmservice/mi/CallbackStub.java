/*
 * Both methods are abstract and may throw RemoteException, so each subclass, such as
 * ResultHandler, decides where an answer goes.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;

/** The callback the card service (another app) calls with a request's result bundle or error. */
public abstract class CallbackStub {
    public abstract void onResult(Bundle data) throws RemoteException;

    public abstract void onError(String errorCode, String errorDesc) throws RemoteException;
}
