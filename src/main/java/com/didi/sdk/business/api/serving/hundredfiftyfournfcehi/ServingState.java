/*
 * Declares a view of an order's serving state made only of getters and boolean flags, plus three
 * lifecycle constants. It extends the OrderInfo interfaces of both the IM and the notification
 * providers, so one implementing object can be passed to either.
 */
package com.didi.sdk.business.api.serving.hundredfiftyfournfcehi;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.UniversalNotificationProvider;

public interface ServingState extends
        IMServiceProvider.OrderInfo,
        UniversalNotificationProvider.OrderInfo {

    /**
     * Timing of a callback: whether it has timed out, and the timestamp it carries.
     */
    interface Callback {

        boolean isTimeout();

        long getTimestamp();
    }

    /**
     * The lifecycle values are plain ints 0, 1 and 2, so nothing in this interface enforces moving
     * from INIT through RUNNING to DONE.
     */
    int STATE_INIT = 0;

    int STATE_RUNNING = 1;

    int STATE_DONE = 2;

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    int getOrderLevel();

    String getOrderTitle();

    boolean isPickupConfirmed();

    boolean isDriverArrived();

    boolean isServiceStarted();

    boolean isOrderCompleted();

    boolean isPaid();

    boolean isCancelledByUser();

    boolean isFareEstimated();

    boolean isRouteReady();

    boolean isCarpooling();

    boolean isCancelable();

    boolean isUrgent();

    boolean isReserved();

    boolean isPriorityOrder();

    boolean isSafeMode();

    String getPhoneNumber();

    Callback getCallback();

    @Override
    int getOrderStatus();

    int getRetryCount();

    boolean isWaiting();

    boolean isSilent();
    boolean isExpired();

    @Override
    int getCoordinateType();
}

// EOF
