/*
 * Groups trip-session interfaces that declare no methods; the extended one only inherits the order
 * contract.
 */
package com.didi.nav.sdk.driver.session.adapter;

import com.didi.nav.sdk.driver.order.session.OrderSessionTypes;

public interface TripAdapterTypes {

    interface TripSessionContract {

    }

    interface TripCallback {

    }

    interface ExtendedTripContract extends OrderSessionTypes.OrderContract {

    }
}
