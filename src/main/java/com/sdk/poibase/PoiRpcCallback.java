/*
 * Subclasses implement only handleSuccess and handleFailure. No thread switch or wrapping happens
 * here: each runs on the thread that called onSuccess or onFailure, and receives the response or
 * IOException unchanged.
 */
package com.sdk.poibase;

import java.io.IOException;

/**
 * PoiRpcCallback, forwards rpc results to handleSuccess and handleFailure
 */
public abstract class PoiRpcCallback<T>
        implements com.didichuxing.foundation.rpc.hundredfiftyfoureiiogct.hundredfiftyfournfcehi_2<T> {

    @Override
    public void onSuccess(T rpcRootResponse) {
        handleSuccess(rpcRootResponse);
    }

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    public abstract void handleSuccess(T response);

    public abstract void handleFailure(IOException e);
}
