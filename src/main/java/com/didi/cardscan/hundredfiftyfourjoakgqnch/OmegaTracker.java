/*
 * Sends fixed-name Omega analytics events for the card OCR flow through one shared instance, which
 * the holder class creates lazily on the first getInstance call. Each method sends one event, and
 * only the result event carries parameters.
 */
package com.didi.cardscan.hundredfiftyfourjoakgqnch;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {

    private OmegaTracker() {
    }

    private static class Holder {
        private static OmegaTracker INSTANCE = new OmegaTracker();
    }

    public static OmegaTracker getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 进入OCR页面埋点
     */
    public void trackEnterOcrPage() {
        Omega.trackEvent("addBankCard_enter_OCR_page");
    }

    /**
     * ocr识别卡切换按钮点击，用于埋点统计
     */
    public void trackSwitchClick(){
        Omega.trackEvent("addBankCard_click_switchBtn");
    }

    /**
     * ocr识别卡结果弹框曝光埋点
     */
    public void trackOcrDialogShown(){
        Omega.trackEvent("addBankCard_show_OcrcardNoModal");
    }

    /**
     * ocr识别卡结果弹框确认按钮点击埋点
     */
    public void trackOcrConfirmClick(){
        Omega.trackEvent("addBankCard_click_OcrcardNo_confirmBtn");
    }

    /**
     * ocr识别结果信息   状态:0失败,1成功
     * @param state     识别状态
     * @param cost      识别耗时
     */
    public void trackOcrResult(boolean state, long cost) {

        Map<String, Object> map = new HashMap<>();
        // The success flag is sent as 1 or 0, and the time is passed through unchanged as the
        // caller gives it.
        map.put("state", state ? 1 : 0);
        map.put("time", cost);

        Omega.trackEvent("addBankCard_ocr_result", map);
    }
}
