/*
 * Starts the real application under Robolectric and checks that its startup wires each SDK service
 * with this app's settings. The first test compares the context every service holds with the
 * application and reads back each service's config. The second checks that the city update
 * interval follows a remote toggle and falls back to a fixed default.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.sdk.business.api.ConfigService;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.KVStorageManager;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.PermissionManager;
import com.didi.sdk.business.api.UpgradeServiceManager;
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.peltelin.driver.app.third.location.LocationInitHelper;
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: Robolectric creates DriverApp from the manifest, as the system would. */
@RunWith(RobolectricTestRunner.class)
public class DriverAppStartTest {

    @Test
    public void startKeepsContextAndHandsEachServiceItsConfig() {
        Application app = RuntimeEnvironment.getApplication();
        // DriverApp keeps the application as a static context that ContextProviderService also
        // serves, so both must be the same object.
        assertTrue(app instanceof DriverApp);
        assertSame(app, DriverApp.getContext());
        assertSame(app, ContextProviderService.getInstance().getContext());

        assertSame(app, BroadOrderManager.getInstance().getConfig().getApplication());
        // Each service's config carries this app's value: the config request path, the location
        // business tag, mode 2 for both permissions and key-value storage, and the upgrade host
        // from UpgradeInitHelper.
        assertEquals("dGetConfig/index", ConfigService.getInstance().getConfigParams().getPath());
        assertEquals("gs", LocationService.getInstance().getConfig().getBusinessTag());
        assertEquals(2, PermissionManager.getInstance().getConfig().getMode());
        assertEquals(UpgradeInitHelper.API_HOST, UpgradeServiceManager.getInstance().getConfig().getHost());
        assertEquals(2, KVStorageManager.getInstance().getConfig().getMode());

        // Prints a summary of the started app to standard output; nothing is asserted on it.
        System.out.println("DriverApp started: " + app.getPackageName()
                + ", config path " + ConfigService.getInstance().getConfigParams().getPath()
                + ", location tag " + LocationService.getInstance().getConfig().getBusinessTag()
                + ", upgrade host " + UpgradeServiceManager.getInstance().getConfig().getHost()
                + ", KV mode " + KVStorageManager.getInstance().getConfig().getMode());
    }

    @Test
    public void cityUpdateIntervalFollowsItsToggle() {
        // Toggles are cleared before and after, so toggle state from another test can't change the
        // result.
        ApolloSdk.clearToggles();
        // With the toggle absent the interval is 1200 s, that is 1,200,000 ms.
        assertEquals(1200 * 1000L, LocationInitHelper.getUpdateCityInterval());
        ApolloSdk.setToggle("hh_driver_update_city_id_config", true,
                Collections.<String, Object>singletonMap("time_interval", 5));
        // The toggle's time_interval is in minutes: 5 becomes 5 × 60 × 1000 = 300,000 ms.
        assertEquals(5 * 60 * 1000L, LocationInitHelper.getUpdateCityInterval());
        ApolloSdk.clearToggles();
    }
}
