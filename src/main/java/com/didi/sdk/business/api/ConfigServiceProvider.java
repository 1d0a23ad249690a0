/*
 * Declares the refresh contract that ConfigService implements, with a single-method listener for
 * the outcome.
 */
package com.didi.sdk.business.api;

/** Contract of the remote config service, as ServiceHub hands it out. */
public interface ConfigServiceProvider {

    interface ConfigService {
        /** Fetches the config again; the listener, when given, hears how it ended. */
        void refresh(RefreshListener listener);

        interface RefreshListener {
            void onRefreshFinished(boolean success);
        }
    }
}
