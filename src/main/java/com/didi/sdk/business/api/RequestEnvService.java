package com.didi.sdk.business.api;

/**
 * The base URLs that request code sends to. They start at the production hosts and are settings:
 * switching the environment (a test server on this machine, say) sets them here.
 */
public final class RequestEnvService {
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    /**
     * Volatile, so a switch made on one thread is seen by the next read on any other.
     */
    private volatile String baseUrl = HostConfig.getInstance().buildUrl("api.platform.example/biz-api/v1/");
    private volatile String apiV1DriverUrl = HostConfig.getInstance().buildUrl("api.platform.example/biz-api/v1/driver/");

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public String getApiV1DriverUrl() {
        return apiV1DriverUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setApiV1DriverUrl(String apiV1DriverUrl) {
        this.apiV1DriverUrl = apiV1DriverUrl;
    }
}
