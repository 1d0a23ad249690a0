/*
 * Builds requests for the order being served and sends them through the shared NetExecutor.
 * getVirtualPhone targets the driver API URL rather than the base URL. It adapts the typed
 * NetRequestCallback to the caller's ResponseListener, so both the parsed response and any error
 * reach that listener unchanged.
 */
package com.peltelin.driver.order_serving.serving.request;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetExecutor;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.ResponseListener;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.peltelin.driver.order_serving.serving.model.NGetVirtualPhoneResponse;

/** Requests of the order being served, sent to the driver API base URL. */
public class ServingRequest {
    public static final String PATH_GET_VIRTUAL_PHONE = "dGetVirtualPhone";

    /**
     * Sends oid as a GET param. listener must not be null, since both callbacks call it directly.
     */
    public void getVirtualPhone(String oid, final ResponseListener listener) {
        NetExecutor.getInstance().execute(new NetRequest.Builder()
                .url(RequestEnvService.getInstance().getApiV1DriverUrl())
                .path(PATH_GET_VIRTUAL_PHONE)
                .method(NetRequestType.GET)
                .param("oid", oid)
                .build(), new NetRequestCallback<NGetVirtualPhoneResponse>() {
            @Override
            public void onReceiveResponse(String url, NGetVirtualPhoneResponse response) {
                // Passes the parsed NGetVirtualPhoneResponse on as is, with the request URL.
                listener.onReceiveResponse(url, response);
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse errResponse) {
                // Errors go to the same listener, so one listener sees every outcome of the call.
                listener.onReceiveError(url, errResponse);
            }
        });
    }
}
