/*
 * Collects shared constants in one interface: string keys and names, literal host and URL strings,
 * small int values, and API base URLs built through HostConfig. The literal fields are
 * compile-time constants, so Java copies their values into each class that reads them, while the
 * HostConfig fields are filled in when the interface initializes. None of the fields can change
 * after that.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.HostConfig;

public interface ApiConstants {
    /**
     * Like every string literal here, this value is inlined into callers at compile time, so
     * changing it only takes effect in classes that are recompiled.
     */
    public static final String PARAM_COLLECT_INFO = "param_collect_info";

    public static final String PARAM_TTS = "params_tts";

    public static final String PARAM_ORDER_TYPE = "params_order_type";

    /**
     * The INT_ fields carry their own value in their name, e.g. INT_THREE is 3 and INT_258 is 258;
     * nothing in this interface gives them any further meaning.
     */
    public static final int INT_THREE = 3;

    public static final String EMPTY_STRING = "";

    public static final int INT_258 = 258;

    public static final int INT_313 = 313;

    public static final int INT_283 = 283;

    public static final String PUSH_PORT_KEY = "push_port";

    public static final String DEV_CONFIG_FILE = "udache_dev.txt";

    /**
     * An int port number, unlike PUSH_PORT_KEY, which is only a string name; nothing in this
     * interface ties the two together.
     */
    public static final int DEFAULT_PUSH_PORT = 25443;

    public static final String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";

    public static final String PULL_TYPE_KEY = "pull_type";

    public static final String ACTION_ANNOUNCE_MSG = "msg_action_announce";

    public static final String PARAM_OIDS = "params_oids";

    public static final String PARAM_END_CHARGE_RESPONSE = "params_end_charge_response";

    public static final String EXTRA_PHONE = "extra_phone";

    public static final int INT_ZERO = 0;

    public static final String MSG_PAY = "msg_pay";

    public static final String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";

    public static final String POI_PARAM = "params_poi";

    public static final String PARAM_GOPICK_NEW_ORDER = "params_gopick_new_order";

    public static final String SERVER_IP = "203.0.113.3";

    public static final String FROM_LNG_PARAM = "params_from_lng";

    public static final String FEE_DETAIL_URL_KEY = "fee_detail_url";

    /**
     * This and QA_PASSPORT_LOGIN_URL are complete literal URLs used exactly as written, not passed
     * through HostConfig.buildUrl like the fields at the end.
     */
    public static final String PASSPORT_LOGIN_URL = "https://prepassport.ride.example/passport/login/";

    public static final String PUSH_IP_KEY = "push_ip";

    public static final String API_V2_URL_KEY = "api_v2_url";

    public static final String API_URL_KEY = "api_url";

    public static final int INT_ONE = 1;

    public static final int INT_TEN = 10;

    public static final String QA_PASSPORT_LOGIN_URL = "http://passport.qatest.mobility.example:80/passport/login/";

    public static final String PARAM_PAY_STATUS = "params_pay_status";

    public static final String PARAM_PAY_TYPE_TXT = "params_pay_type_txt";

    public static final String PARAM_NEW_ORDER = "params_new_order";

    public static final String FROM_LAT_PARAM = "params_from_lat";

    public static final String SHOW_DIALOG_CARD_KEY = "show_dialog_card";

    public static final String PARAM_GO_BACK = "params_go_back";

    public static final String PARAM_SCENE = "params_scene";

    /**
     * Holds 1, the same as INT_ONE; both are inlined int literals, so they compare equal wherever
     * either is used.
     */
    public static final int INT_ONE_VALUE = 1;

    public static final String RUNNING_ORDER_RESULT_ACTION = "action_running_order_result";

    public static final int INT_MINUS_ONE = -1;

    public static final String SERV_STANDARD_URL_KEY = "serv_standard_url";

    /**
     * The only value in this interface written in upper case; string comparison is case-sensitive,
     * so it matches only this exact text.
     */
    public static final String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

    public static final String API_V2_OTHER_URL_KEY = "api_v2_other_url";

    /**
     * A bare host literal, not passed through HostConfig, unlike GUARD_HOST and the other computed
     * hosts.
     */
    public static final String DPUSH_HOST = "dpush.platform.example";

    public static final String PARAM_OID = "params_oid";

    public static final String PUSH_TOKEN_KEY = "push_token";

    public static final String PASSPORT_URL_KEY = "passport_url";

    public static final String MSG_PARAM = "params_msg";

    public static final int INT_HUNDRED = 100;

    public static final int INT_312 = 312;

    public static final int INT_280 = 280;

    public static final int INT_276 = 276;

    public static final int INT_450 = 450;

    public static final int INT_260 = 260;

    /**
     * These fields call HostConfig, so they are computed once, when the interface is first
     * initialized. Reading only the literal constants above does not trigger that, because those
     * are inlined. Bases end with "/", so an appended path should not start with one.
     */
    public static final String DRIVER_API_BASE = HostConfig.getInstance().buildUrl("api.platform.example/biz-api/v1/driver/");

    public static final String HERMES_API_BASE = HostConfig.getInstance().buildUrl("api.platform.example/biz-api/v1/hermes/");

    /**
     * Unlike the *_BASE fields, the string given to buildUrl here is a host with no path or
     * trailing slash; the same holds for EPASSPORT_HOST and PAY_HOST.
     */
    public static final String GUARD_HOST = HostConfig.getInstance().buildUrl("guard.platform.example");

    public static final String OTHER_API_BASE = HostConfig.getInstance().buildUrl("api.platform.example/biz-api/v2/other/");

    public static final String EPASSPORT_HOST = HostConfig.getInstance().buildUrl("epassport.platform.example");

    public static final String PAY_HOST = HostConfig.getInstance().buildUrl("pay.platform.example");

    /**
     * DRIVER_API_V2_BASE and OTHER_API_BASE use the v2 prefix, while DRIVER_API_BASE and
     * HERMES_API_BASE use the v1 prefix, so an endpoint's version decides which base to join it
     * to.
     */
    public static final String DRIVER_API_V2_BASE = HostConfig.getInstance().buildUrl("api.platform.example/biz-api/v2/driver/");
}
