/*
 * Process-wide holder of the served order's status. Listeners sit in one list sorted by descending
 * priority. setOrderStatus stores the new value, then calls onOrderStatusUpdated on each listener
 * when order id and status match the previous value, and onOrderStatusChanged otherwise.
 */
package com.didi.sdk.business.api;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Holds the current order status and tells listeners, higher priority first, what changed. */
public final class OrderStatusManager implements OrderStatusProvider {
    private static final OrderStatusManager INSTANCE = new OrderStatusManager();

    private final List<Entry> entries = new ArrayList<>();
    private volatile OrderStatus current;

    private OrderStatusManager() {
    }

    public static OrderStatusManager getInstance() {
        return INSTANCE;
    }

    public OrderStatus getOrderStatus() {
        return current;
    }

    public synchronized void addListener(int priority, OrderStatusListener listener) {
        int i = 0;
        // Walks past every entry of equal or higher priority, so equal priorities keep insertion
        // order. Example: with priorities 10, 5, 5, adding 5 goes to index 3 and adding 7 to index
        // 1.
        while (i < entries.size() && entries.get(i).priority >= priority) {
            if (entries.get(i).listener == listener) {
                return;
            }
            i++;
        }
        entries.add(i, new Entry(priority, listener));
    }

    /** The order status the serving flow reports; null when no order is served. */
    public void setOrderStatus(OrderStatus status) {
        OrderStatus old = current;
        current = status;
        // Null on either side counts as a change, so clearing the order to null always reaches
        // onOrderStatusChanged.
        boolean same = old != null && status != null && old.status == status.status
                && TextUtils.equals(old.orderId, status.orderId);
        List<Entry> copy;
        synchronized (this) {
            // Listeners run on a snapshot, outside the lock, so a listener may call addListener;
            // the new one is heard only from the next change on.
            copy = new ArrayList<>(entries);
        }
        for (Entry e : copy) {
            if (same) {
                e.listener.onOrderStatusUpdated(status);
            } else {
                e.listener.onOrderStatusChanged(status);
            }
        }
    }

    private static final class Entry {
        final int priority;
        final OrderStatusListener listener;

        Entry(int priority, OrderStatusListener listener) {
            this.priority = priority;
            this.listener = listener;
        }
    }
}
