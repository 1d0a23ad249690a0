/*
 * Process-wide serving flag; it starts false and is set by setServing, and the volatile field
 * makes each write visible to readers on other threads.
 */
package com.didi.sdk.business.api.serving;

/** Whether the driver is serving an order now. */
public final class OrderServingService {
    private static final OrderServingService INSTANCE = new OrderServingService();

    private volatile boolean serving;

    private OrderServingService() {
    }

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return serving;
    }

    public void setServing(boolean serving) {
        this.serving = serving;
    }
}
