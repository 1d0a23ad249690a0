/*
 * Contract only; the IM module calls these getters on whatever order object the app supplies.
 */
package com.didi.sdk.business.api;

/** What the IM module reads of the order the driver serves. */
public interface IMServiceProvider {

    interface OrderInfo {
        int getOrderStatus();

        /** Coordinate system of the order's positions that the IM location share uses. */
        int getCoordinateType();
    }
}
