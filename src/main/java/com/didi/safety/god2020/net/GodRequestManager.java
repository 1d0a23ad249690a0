/*
 * Sends the VIN analysis and rule check calls as POST requests to the platform base URL and
 * reports the outcome to an HttpCallback. The body arrives as a Gson JsonObject and is converted
 * to the callback's own response type, found through getResponseType. That lets one generic send
 * method serve both calls and any future call of the same shape.
 */
package com.didi.safety.god2020.net;

import com.didi.safety.god.http.HttpCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.VinAnalizeResp2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetExecutor;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** The car detection requests, sent to the platform API's base URL. */
public final class GodRequestManager {
    public static final String PATH_VIN_ANALYZE = "safety/god/vinAnalyze";
    public static final String PATH_X1_RULE_CHECK = "safety/god/x1RuleCheck";

    private static final GodRequestManager INSTANCE = new GodRequestManager();
    /**
     * One Gson instance is reused for every response.
     */
    private final Gson gson = new Gson();

    private GodRequestManager() {
    }

    public static GodRequestManager getInstance() {
        return INSTANCE;
    }

    public void analyzeVin(String vin, HttpCallback<SafetyResponse2<VinAnalizeResp2>, VinAnalizeResp2> callback) {
        send(new NetRequest.Builder().param("vin", vin), PATH_VIN_ANALYZE, callback);
    }

    public void checkX1Rule(String brandId, String seriesId,
                            HttpCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> callback) {
        // Both ids are sent as plain string params, even when null.
        send(new NetRequest.Builder().param("brandId", brandId).param("seriesId", seriesId),
                PATH_X1_RULE_CHECK, callback);
    }

    /**
     * Each public caller fixes R and T, so the callback's getResponseType yields the type Gson
     * builds.
     */
    private <R extends SafetyResponse2<T>, T> void send(NetRequest.Builder builder, String path,
                                                         final HttpCallback<R, T> callback) {
        // URL, path and method are added here, after the caller's params, so each public method
        // only has to supply params.
        NetRequest request = builder.url(RequestEnvService.getInstance().baseUrl()).path(path)
                .method(NetRequestType.POST).build();
        NetExecutor.getInstance().execute(request, new NetRequestCallback<JsonObject>() {
            @Override
            public void onReceiveResponse(String url, JsonObject response) {
                // Gson returns null for a null JsonObject, which onResponse reports as an empty
                // response. A body that does not match the type makes fromJson throw.
                R parsed = gson.fromJson(response, callback.getResponseType());
                callback.onResponse(parsed);
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse errResponse) {
                // A null error response gives onFailed a null message. The errno is always
                // NETWORK_ERROR on this path, whatever the server sent.
                callback.onError(errResponse == null ? null : errResponse.errmsg);
            }
        });
    }
}
