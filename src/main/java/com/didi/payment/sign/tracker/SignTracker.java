/*
 * Reports analytics events through OmegaSDK: trackEvent adds passenger and city ids from the
 * shared public params to each event, and trackBindError maps a bind error code to a channel
 * event.
 */
package com.didi.payment.sign.tracker;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SignTracker {
    public static void trackEvent(Context context, String eventId) {
        trackEvent(context, eventId, new HashMap<String, Object>());
    }

    /**
     * Writes into the caller's map, so it must be mutable.
     */
    public static void trackEvent(Context context, String eventId, Map<String, Object> params) {
        Map<String, Object> publicParams = PayBaseParamUtil.getPublicParams(context);

        // 附加乘客ID与城市ID公共参数
        params.put(SignTrackConstants.Param.passengerId, publicParams.get("uid"));
        params.put(SignTrackConstants.Param.cityId, publicParams.get("city_id"));

        OmegaSDK.trackEvent(eventId, params);
    }

    /**
     * 绑定错误统一埋点
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    public static void trackBindError(int errCode, String errMsg) {
        String eventName = null;
        // 133 and 194 select WeChat, 134 Alipay; any other code leaves eventName null and nothing
        // is sent.
        switch (errCode) {
            case 133:
            case 194:
                eventName = SignTrackConstants.Event.wechatBindError;
                break;
            case 134:
                eventName = SignTrackConstants.Event.alipayBindError;
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", errMsg);
            // Bypasses trackEvent, so no passenger or city id is attached.
            OmegaSDK.trackEvent(eventName, "", params);
        }
    }
}
