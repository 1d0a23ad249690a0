/*
 * Builds a request to the driver API URL plus PATH, copies each given param onto it, and runs it
 * on the shared NetExecutor. Every outcome, error or not, ends in callback.onSuccess, so the
 * callback is called once per fetch with either a list or null.
 */
package com.didi.nav.sdk.driver.psglocation.loader;

import android.content.Context;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetExecutor;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.map.maprouter.sdk.base.PassengerLocationInfo;

import java.util.List;
import java.util.Map;

/** Asks the driver API for the passengers' latest locations. */
public class PassengerLocationLoader implements IPassengerLocationLoader {
    static final String PATH = "passenger/locations";

    /**
     * The context is neither kept nor used.
     */
    public PassengerLocationLoader(Context context) {
    }

    @Override
    public void fetchLocations(Map<String, String> param, final Callback callback) {
        NetRequest.Builder builder = new NetRequest.Builder()
                .url(RequestEnvService.getInstance().getApiV1DriverUrl()).path(PATH);
        // A null param map sends the request with no params.
        if (param != null) {
            for (Map.Entry<String, String> entry : param.entrySet()) {
                builder.param(entry.getKey(), entry.getValue());
            }
        }
        NetExecutor.getInstance().execute(builder.build(), new NetRequestCallback<LocationResponse>() {
            @Override
            public void onReceiveResponse(String url, LocationResponse response) {
                // A null response or any nonzero errno, such as 1, yields null. An errno of 0 with
                // a null data field also yields null, which the caller cannot tell apart from a
                // failure.
                callback.onSuccess(response != null && response.errno == 0 ? response.data : null);
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse errResponse) {
                // Transport errors are folded into the same null result, with no error detail
                // passed on.
                callback.onSuccess(null);
            }
        });
    }

    /**
     * The type the callback is declared with: BaseNetResponse's errno plus the location list in
     * data.
     */
    static class LocationResponse extends BaseNetResponse {
        List<PassengerLocationInfo> data;
    }
}
