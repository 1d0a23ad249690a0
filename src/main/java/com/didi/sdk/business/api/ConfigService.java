/*
 * Singleton that fetches the remote config described by ConfigParams and keeps the last good
 * result in memory. init must run before refresh, or refresh fails at once. Both fields are
 * volatile, so values set on one thread are seen by readers on others.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetExecutor;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.google.gson.JsonObject;

/** The remote config: fetched from the params' base URL and path, kept until the next refresh. */
public final class ConfigService implements ConfigServiceProvider.ConfigService {
    private static final ConfigService INSTANCE = new ConfigService();

    private volatile ConfigParams params;
    /**
     * Replaced only by a successful refresh; a failed refresh keeps the previous data.
     */
    private volatile JsonObject configData;

    private ConfigService() {
    }

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public void init(ConfigParams params) {
        this.params = params;
    }

    public ConfigParams getConfigParams() {
        return params;
    }

    /** The data of the last successful refresh, or null. */
    public JsonObject getConfigData() {
        return configData;
    }

    @Override
    public void refresh(final RefreshListener listener) {
        // Reads params into a local once, so an init on another thread during the call cannot mix
        // two settings into one request.
        ConfigParams current = params;
        if (current == null) {
            // Without params, it reports failure synchronously on the calling thread and sends
            // nothing.
            if (listener != null) {
                listener.onRefreshFinished(false);
            }
            return;
        }
        NetRequest request = new NetRequest.Builder()
                .url(current.getBaseUrl())
                .path(current.getPath())
                .build();
        NetExecutor.getInstance().execute(request, new NetRequestCallback<ConfigResponse>() {
            @Override
            public void onReceiveResponse(String url, ConfigResponse response) {
                // Only errno 0 counts as success. Errno 1 or a null response leaves configData
                // unchanged but still tells the listener false.
                boolean success = response != null && response.errno == 0;
                if (success) {
                    configData = response.data;
                }
                if (listener != null) {
                    listener.onRefreshFinished(success);
                }
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse errResponse) {
                if (listener != null) {
                    listener.onRefreshFinished(false);
                }
            }
        });
    }

    /**
     * Shape of the config reply: BaseNetResponse's errno plus data as a JSON object.
     */
    static final class ConfigResponse extends BaseNetResponse {
        JsonObject data;
    }
}
