/*
 * Contract only; the app supplies the order whose status notifications read.
 */
package com.didi.sdk.business.api;

/** What the notification module reads of the order the driver serves. */
public interface UniversalNotificationProvider {

    interface OrderInfo {
        int getOrderStatus();
    }
}
