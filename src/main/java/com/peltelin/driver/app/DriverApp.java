/*
 * Application entry point. onCreate stores the context statically, initialises
 * ContextProviderService, and then runs each module's init in a fixed order.
 */
package com.peltelin.driver.app;

import android.app.Application;
import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.core.assistantwindow.AssistantWindowService;
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper;
import com.peltelin.driver.app.third.config.ConfigInitHelper;
import com.peltelin.driver.app.third.kvstorage.KVStorageInitHelper;
import com.peltelin.driver.app.third.location.LocationInitHelper;
import com.peltelin.driver.app.third.permission.PermissionInitHelper;
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper;

/** The app's start: keeps the application context, then starts the shared modules. */
public class DriverApp extends Application {
    /**
     * Volatile so threads other than the main one see the value written in onCreate. It is null
     * before onCreate runs.
     */
    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The service is initialised before any module, so a module init that reads its context
        // from this service finds it already set.
        ContextProviderService.getInstance().init(this);
        BroadOrderInitHelper.init(this);
        ConfigInitHelper.init(this);
        LocationInitHelper.init(this);
        PermissionInitHelper.init(this);
        UpgradeInitHelper.init(this);
        KVStorageInitHelper.init(this);
        AssistantWindowService.init();
    }
}
