/*
 * Contract for order listeners plus the immutable OrderStatus value they receive;
 * OrderStatusManager picks which callback runs by comparing order id and status with the previous
 * value.
 */
package com.didi.sdk.business.api;

/** The order the driver serves, and who hears it change. */
public interface OrderStatusProvider {

    interface OrderStatusListener {
        /** The order or its status changed. */
        void onOrderStatusChanged(OrderStatus state);

        /** The same order in the same status came again with new details. */
        void onOrderStatusUpdated(OrderStatus state);
    }

    final class OrderStatus {
        public final String orderId;
        public final int status;
        /** What the assistant window shows of the order. */
        public final String desc;

        public OrderStatus(String orderId, int status, String desc) {
            this.orderId = orderId;
            this.status = status;
            this.desc = desc;
        }
    }
}
