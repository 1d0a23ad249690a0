/*
 * Defines the string constants used when reporting analytics events from the signing-method list
 * page and related payment screens. Param holds the keys of an event's parameter map and Event
 * holds the event ids. SignTracker passes these ids to OmegaSDK and fills the passenger and city
 * keys itself.
 */
package com.didi.payment.sign.tracker;

/**
 * 签约方式列表页埋点
 */
public class SignTrackConstants {
    /**
     * Keys for the parameter map sent with an event; SignTracker.trackEvent always writes
     * passengerId and cityId into that map, overwriting any value a caller put under those keys.
     */
    public static class Param {
        //页面乘客ID
        public static final String passengerId = "passenger_id";

        //城市ID
        public static final String cityId = "city_id";

        //签约方式
        public static final String payChannel = "pay_channel";

        //开启状态
        public static final String autoPayStatus = "auto_pay_status";

        //按钮上的文字
        public static final String btTxt = "bt_txt";

        //渠道
        public static final String channelId = "channel_id";
    }

    /**
     * Event ids handed to SignTracker or OmegaSDK as the event name; going by their comments, ids
     * ending in _ck record clicks and ids ending in _sw record exposures.
     * SignTracker.trackBindError selects wechatBindError or alipayBindError from an error code.
     */
    public static class Event {
        //打开签约方式列表页
        public static final String channelClick = "kf_payset_sign_channel_ck";
        /**
         * Exposure counterpart of channelClick, sharing its kf_payset_sign_channel prefix but
         * ending in _sw.
         */
        public static final String channelShow = "kf_payset_sign_channel_sw";

        //点击签约方式列表页关闭按钮
        public static final String channelCloseClick = "kf_payset_sign_channel_close_ck";

        //点击关闭签约方式弹窗-取消按钮
        public static final String channelClosePopupCancelClick = "kf_payset_sign_channel_close_popup_cancel_ck";

        //点击关闭签约方式弹窗-确认按钮
        public static final String channelClosePopupConfirmClick = "kf_payset_sign_channel_close_popup_confirm_ck";

        //点击绑定19Pay签约按钮时，绑定错误
        public static final String payBindError19 = "tong_p_x_19pay__bind_error";

        //绑定支付宝时出现错误
        public static final String alipayBindError = "tong_p_x_password_free_alipay_bind_error";

        //绑定微信时出现错误
        public static final String wechatBindError = "tong_p_x_password_free_wechat_bind_error";

        //绑定网银时出现错误
        public static final String netbankBindError = "tong_p_x_password_free_netbank_bind_error";

        //绑定QQ时出现错误
        public static final String qqBindError = "tong_p_x_password_free_qq_bind_error";

        //点击弹窗关闭按钮
        public static final String autoPayPopupCloseClick = "kf_autopay_popup_close_ck";

        //点击返回按钮
        public static final String autoPayReturnClick = "kf_autopay_return_bt_ck";

        //曝光弹窗
        public static final String autoPayPopupShow = "kf_autopay_popup_sw";

        //点击支付方式项
        public static final String autoPayPaywayItemClick = "kf_autopay_payway_item_ck";

        //乘车码特惠返利入口曝光
        public static final String travelCardShow = "tone_p_x_wallet_payment_travelcard_sw";

        //乘车码特惠返利点击
        public static final String travelCardClick = "tone_p_x_wallet_payment_travelcard_ck";
        //乘车码特惠返利入口-赔付入口点击
        public static final String paymentInsuredClick = "tone_p_x_wallet_payment_payment_insured_ck";
        //乘车码特惠返利入口-规则入口点击
        public static final String paymentGuideClick = "tone_p_x_wallet_payment_payment_guide_ck";

        //特惠返利入口曝光
        public static final String rebateShow = "tone_p_x_wallet_payment_tehuifanli_sw";
        //特惠返利入口点击
        public static final String rebateClick = "tone_p_x_wallet_payment_tehuifanli_ck";

    }
}
