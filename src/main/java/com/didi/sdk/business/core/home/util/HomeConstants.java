/*
 * Gathers numeric codes, base URLs and string keys in one interface. Every field is implicitly
 * public static final. The fields that call HostConfig.getInstance().buildUrl are computed once,
 * when the interface is first initialized, so a HostConfig change made after that point does not
 * reach them.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.business.api.HostConfig;

public interface HomeConstants {
    /**
     * Codes are written in hex and each name gives the decimal value, e.g. 0x138 is 312 and 0x11B
     * is 283.
     */
    int codeZero = 0x0;
    int codeOne = 0x1;
    /**
     * Holds the same value as codeOne.
     */
    int codeOneValue = 0x1;
    int codeTen = 0xa;
    int codeThreeTwelve = 0x138;
    int codeThreeThirteen = 0x139;
    int codeTwoEightyThree = 0x11B;
    int codeTwoEighty = 0x118;
    int codeFourFifty = 0x1C2;
    int codeTwoSeventySix = 0x114;
    int codeOneHundred = 0x64;
    int codeTwoSixty = 0x104;
    int codePort25443 = 0x6363;
    int codeTwoFiftyEight = 0x102;
    int typeCodeThree = 0x3;
    int codeMinusOne = -0x1;

    /**
     * Built through HostConfig at initialization; dpushHost below stays a plain host string that
     * buildUrl never sees.
     */
    String ePassportHost = HostConfig.getInstance().buildUrl("epassport.platform.example");
    String bizApiV2OtherBaseUrl = HostConfig.getInstance().buildUrl("api.platform.example/biz-api/v2/other/");
    String bizApiV1BaseUrl = HostConfig.getInstance().buildUrl("api.platform.example/biz-api/v1/");
    String hermesApiBaseUrl = HostConfig.getInstance().buildUrl("api.platform.example/biz-api/v1/hermes/");
    String driverApiBaseUrl = HostConfig.getInstance().buildUrl("api.platform.example/biz-api/v1/driver/");
    String dpushHost = "dpush.platform.example";
    String payHost = HostConfig.getInstance().buildUrl("pay.platform.example");

    /**
     * Most strings below are lookup keys rather than data; serverIp and the two login URL fields
     * hold literal values instead.
     */
    String emptyText = "";
    String apiV2Url = "api_v2_url";
    String apiV2OtherUrl = "api_v2_other_url";
    String pushIp = "push_ip";
    String pushPort = "push_port";
    String serverIp = "203.0.113.1";
    String servStandardUrl = "serv_standard_url";
    String apiUrl = "api_url";
    String passportUrl = "passport_url";
    String feeDetailUrl = "fee_detail_url";
    String pushToken = "push_token";
    String prepassportLoginUrl = "https://prepassport.ride.example/passport/login/";
    String qaPassportLoginUrl = "http://passport.qatest.ride.example:80/passport/login/";
    String msgParam = "params_msg";
    String msgExtraProtobufBytesKey = "msg_extra_protobuf_bytes";
    String msgPay = "msg_pay";
    String msgActionAnnounce = "msg_action_announce";


    /**
     * Keys with the params_ prefix; pullType, showDialogCard and actionGetPayment in this group do
     * not follow it.
     */
    String ttsParam = "params_tts";
    String orderIdParam = "params_oid";
    String orderIdsParam = "params_oids";
    String orderTypeParam = "params_order_type";
    String goBackParam = "params_go_back";
    String fromLatParam = "params_from_lat";
    String fromLngParam = "params_from_lng";
    String poiParam = "params_poi";
    String sceneParam = "params_scene";
    String payStatusParam = "params_pay_status";
    String payTypeTextParam = "params_pay_type_txt";
    String newOrderParam = "params_new_order";
    String goPickNewOrderParam = "params_gopick_new_order";
    String pullType = "pull_type";
    String showDialogCard = "show_dialog_card";
    String actionGetPayment = "ACTION_GET_PAYMENT";

    String extraPhone = "extra_phone";

    String collectInfoParam = "param_collect_info";
    String runningOrderResultAction = "action_running_order_result";
    String runningOrderResultParam = "param_running_order_result";
    String endChargeResponseParam = "params_end_charge_response";
    String devConfigFileName = "udache_dev.txt";
}
