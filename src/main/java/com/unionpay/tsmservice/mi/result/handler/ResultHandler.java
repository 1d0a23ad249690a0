/*
 * Routes each card-service answer for one request type to whichever target its constructor
 * received. A failed parse becomes an ordinary error, so the target hears at most one outcome per
 * answer.
 */
package com.unionpay.tsmservice.mi.result.handler;

import android.os.Bundle;
import android.os.RemoteException;

import com.unionpay.tsmservice.mi.CallbackStub;
import com.unionpay.tsmservice.mi.ResultCallback;

import org.json.JSONException;

/**
 * Takes the card service's answer to one request: a result bundle goes through parseResult and on
 * to the target (a ResultCallback or a CallbackStub); an error, or a result that fails to parse
 * (code ERROR_PARSE), goes on as an error.
 */
public abstract class ResultHandler extends CallbackStub {
    public static final String ERROR_PARSE = "-1";

    private final int requestType;
    private final ResultCallback callback;
    private final CallbackStub stub;

    /**
     * Each constructor sets one target and leaves the other null. Passing a null target leaves
     * both null, and answers are then dropped.
     */
    protected ResultHandler(int requestType, ResultCallback callback) {
        this.requestType = requestType;
        this.callback = callback;
        this.stub = null;
    }

    protected ResultHandler(int requestType, CallbackStub stub) {
        this.requestType = requestType;
        this.callback = null;
        this.stub = stub;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * Subclasses turn the raw bundle into the bundle the target receives; anything they throw
     * becomes an ERROR_PARSE error.
     */
    protected abstract Bundle parseResult(Bundle data) throws JSONException;

    @Override
    public void onResult(Bundle data) throws RemoteException {
        Bundle result;
        try {
            result = parseResult(data);
        } catch (Exception e) {
            onError(ERROR_PARSE, String.valueOf(e.getMessage()));
            // Returning here keeps the target from also getting a result for the same answer.
            return;
        }
        // callback is checked first, though the constructors never set both.
        if (callback != null) {
            callback.onResult(result);
        } else if (stub != null) {
            stub.onResult(result);
        }
    }

    @Override
    public void onError(String errorCode, String errorDesc) throws RemoteException {
        if (callback != null) {
            callback.onError(errorCode, errorDesc);
        } else if (stub != null) {
            stub.onError(errorCode, errorDesc);
        }
    }
}
