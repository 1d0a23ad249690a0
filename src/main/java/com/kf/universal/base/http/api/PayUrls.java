/*
 * Collects the payment host addresses and request path strings as public constants, with no state
 * or methods.
 */
package com.kf.universal.base.http.api;

/**
 * 支付相关接口
 */
public class PayUrls {

    // 支付公用host
    public static final String COMMON_HOST = "https://common.service.example";

    public static final String PAY_HOST = "https://pay.service.example";


    /**
     * CLIENT_PATH and PAY_SERVICE_PATH end with a slash, while WEB_WALLET_PATH does not.
     */
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";

    public static final String WEB_WALLET_PATH = "/web_wallet/passenger/pay";

    public static final String PAY_SERVICE_PATH = "/gulfstream/pay/v1/didipay/";
}
