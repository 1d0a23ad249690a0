/*
 * Contract the app implements for hybrid pages; each getter hands out a service that the web layer
 * calls back into.
 */
package com.didi.sdk.business.api;

/** The app services that hybrid (web) pages read and notify: mode settings and online state. */
public interface WebServiceInitConfig {
    ModeSettingService getModeSettingService();

    OnlineService getOnlineService();

    /** Told by a web page that it changed the driver's mode settings. */
    interface ModeSettingService {
        void onModeSettingChanged();
    }

    /** The driver's online state as a web page sees it. */
    interface OnlineService {
        boolean isOnline();
    }
}
