/*
 * Three more order action strings, for cancellation by either side and a bottom click, merged into
 * DriverIntentActions.
 */
package com.didi.sdk.business.core.home.util;

public interface MoreOrderActions {
    String orderCanceledByDriverAction = "action_order_canceled_by_driver";
    String orderCancelByPassengerAction = "action_order_cancel_by_passenger";
    String orderBottomClickAction = "action_order_bottom_click";
}
