/*
 * Singleton holding the Application given to init; until init runs, both getters return null.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

/** Hands out the application context that the app set at start. */
public final class ContextProviderService {
    private static final ContextProviderService INSTANCE = new ContextProviderService();

    private volatile Application application;

    private ContextProviderService() {
    }

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * getContext and getAppContext return the same Application object, so either may be used.
     */
    public Context getContext() {
        return application;
    }

    public Context getAppContext() {
        return application;
    }
}
