/*
 * Polls a loader for passenger locations on a dedicated worker thread and hands each non-null
 * result to the main thread. start() creates the HandlerThread and posts pollRunnable, which
 * fetches using the current source's query parameter and then reposts itself after
 * intervalSeconds. pause() and resume() remove or repost that runnable on the same handler.
 * Results travel as a message to uiHandler, which stores them in locations and then notifies the
 * listener. The volatile stopped flag, set by stop(), makes pending runs and late callbacks return
 * without doing work, and destroy() also drops the UI handler and the cached data.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.didi.nav.sdk.common.log.NavLog;
import com.didi.nav.sdk.driver.psglocation.loader.IPassengerLocationLoader;
import com.didi.nav.sdk.driver.psglocation.loader.PassengerLocationLoader;
import com.didichuxing.map.maprouter.sdk.base.PassengerLocationInfo;

import java.util.List;

/**
 * 主动请求 乘客经纬度manager
 */
public final class PassengerLocationManager implements IPassengerLocationManager {

    private static final String TAG = "PassengerLocationManager";

    private IPassengerLocationLoader locationLoader;

    private Handler pollHandler;
    private HandlerThread workerThread;

    /**
     * Written by start() and stop() on the caller's thread but read on the worker thread and
     * inside loader callbacks, hence volatile.
     */
    private volatile boolean stopped = false;


    /**
     * Delay between polls in seconds; pollRunnable converts it to milliseconds.
     */
    private long intervalSeconds;

    /**
     * Last delivered list, assigned only on the main thread inside uiHandler.
     */
    private List<PassengerLocationInfo> locations;

    private LocationSource locationSource;


    private IPassengerLocationManager.Listener listener;

    public PassengerLocationManager(Context context) {
        locationLoader = new PassengerLocationLoader(context);
    }

    @Override
    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    @Override
    public void setIntervalSeconds(long seconds) {
        intervalSeconds = seconds;
    }


    private static final int HANDLER_SHOW_PASSENGER_LOCATION = 900;

    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            // Only the poll callback's message is handled. locations is set before the listener
            // runs, so calling getLocations() from onLocationsUpdated returns the new list.
            if (msg != null && msg.what == HANDLER_SHOW_PASSENGER_LOCATION) {
                NavLog.info(TAG, " handler message callback");
                locations = (List<PassengerLocationInfo>) msg.obj;
                if (listener != null) {
                    listener.onLocationsUpdated(locations);
                }
            }
        }
    };

    @Override
    public void start() {
        NavLog.info(TAG, " PassengerLocationRunnable start ");
        // A non-null worker thread means polling is already running, so a repeated start() does
        // nothing. stopped is reset only here, which lets a start after stop() poll again.
        if (workerThread == null) {
            stopped = false;
            workerThread = new HandlerThread("psg-location-runnable");
            workerThread.start();
            pollHandler = new Handler(workerThread.getLooper());
            pollHandler.post(pollRunnable);
        }
    }

    @Override
    public void stop() {
        NavLog.info(TAG, " PassengerLocationRunnable  stop ");
        // Set before teardown so that a run or callback already in flight returns without
        // reposting or delivering.
        stopped = true;
        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }
        if (pollHandler != null) {
            pollHandler.removeCallbacks(pollRunnable);
            pollHandler = null;
        }
    }

    @Override
    public void destroy() {
        stop();
        locations = null;
        locationSource = null;
        // The null check lets destroy() run twice; nulling the handler stops the poll callback
        // from sending later results.
        if (uiHandler != null) {
            uiHandler.removeMessages(HANDLER_SHOW_PASSENGER_LOCATION);
            uiHandler = null;
        }
    }

    @Override
    public void setListener(IPassengerLocationManager.Listener listener) {
        this.listener = listener;
    }

    @Override
    public List<PassengerLocationInfo> getLocations() {
        return locations;
    }

    @Override
    public void pause() {
        NavLog.info(TAG, " PassengerLocationRunnable  pause ");
        if (pollHandler != null) {
            // Removes only the pending run; the thread and handler stay, and a fetch already
            // requested can still deliver.
            pollHandler.removeCallbacks(pollRunnable);
        }
    }

    @Override
    public void resume() {
        NavLog.info(TAG, " PassengerLocationRunnable  resume ");
        if (pollHandler != null) {
            // Posts at once, so the first fetch after resume is not delayed by the interval.
            pollHandler.post(pollRunnable);
        }
    }

    // Requests passenger locations on the worker thread and reschedules itself every intervalSeconds
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }

            NavLog.info(TAG, ",PassengerLocationRunnable loop start ");
            if (locationLoader != null) {
                // Read once so that a concurrent setLocationSource or destroy cannot change it
                // between the null check and the call; with no source, the query parameter is
                // null.
                LocationSource source = locationSource;
                locationLoader.fetchLocations(source != null ? source.getQueryParam() : null, new IPassengerLocationLoader.Callback() {
                    @Override
                    public void onSuccess(List<PassengerLocationInfo> result) {
                        if (stopped) {
                            return;
                        }
                        NavLog.info(TAG, " getPassengerLocation success ");
                        // A null result is not delivered, so the listener and getLocations() keep
                        // the previous list.
                        // Read once, as destroy() may null the field on the main thread.
                        Handler handler = uiHandler;
                        if (handler != null && result != null) {
                            Message message = handler.obtainMessage();
                            message.what = HANDLER_SHOW_PASSENGER_LOCATION;
                            message.obj = result;
                            handler.sendMessage(message);
                        }
                    }
                });
            }

            if (pollHandler != null) {
                try {
                    // Converts seconds to milliseconds, so an intervalSeconds of 5 schedules the
                    // next run 5000 ms later.
                    pollHandler.postDelayed(this, intervalSeconds * 1000);
                } catch (Exception e) {
                    // ignored
                }

            }
        }
    };

}
