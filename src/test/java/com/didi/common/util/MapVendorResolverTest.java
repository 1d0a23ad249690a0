/*
 * Checks MapVendorResolver, which picks a map vendor from the requested vendor, the application's
 * package name and ApolloSdk toggles. It also checks the resolver's toggle and parameter readers.
 * Each case wraps the Robolectric application in a context that reports a chosen package, and
 * toggles set in one test are cleared before the next.
 */
package com.didi.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.robolectric.RuntimeEnvironment;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ApolloSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MapVendorResolverTest {

    @Before
    public void setUp() {
        // ApolloSdk holds toggles statically, so each test starts with all of them off.
        ApolloSdk.clearToggles();
    }

    /**
     * The wrapper returns itself as its application context. A resolver that reads the package
     * from the application context therefore still sees the chosen name.
     */
    private static Context app(final String pkg) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return pkg;
            }
        };
    }

    @Test
    public void resolveFollowsPackageAndToggles() {
        // The app's own package matches no branch.
        assertEquals(MapVendor.TENCENT,
                MapVendorResolver.resolve(MapVendor.TENCENT, RuntimeEnvironment.getApplication()));

        Context rider = app("com.huaxiaozhu.rider");
        // For the rider package Google is kept, while both DMAP_ONLY and Tencent resolve to DIDI.
        assertEquals(MapVendor.GOOGLE, MapVendorResolver.resolve(MapVendor.GOOGLE, rider));
        assertEquals(MapVendor.DIDI, MapVendorResolver.resolve(MapVendor.DMAP_ONLY, rider));
        assertEquals(MapVendor.DIDI, MapVendorResolver.resolve(MapVendor.TENCENT, rider));

        Context driver = app("com.huaxiaozhu.driver");
        Context provider = app("com.didichuxing.provider");
        // With the toggles off, the driver package turns Google into DIDI and the provider package
        // keeps Tencent.
        assertEquals(MapVendor.DIDI, MapVendorResolver.resolve(MapVendor.GOOGLE, driver));
        assertEquals(MapVendor.TENCENT, MapVendorResolver.resolve(MapVendor.TENCENT, provider));
        // Both toggles are turned on together, so this test does not show which toggle changes
        // which package's result.
        ApolloSdk.setToggle("didimap_android_new_map_type_toggle", true, null);
        ApolloSdk.setToggle("sofa_driver_didi_map", true, null);
        assertEquals(MapVendor.TENCENT, MapVendorResolver.resolve(MapVendor.GOOGLE, driver));
        assertEquals(MapVendor.DIDI, MapVendorResolver.resolve(MapVendor.TENCENT, provider));

        // With the toggles still on, the pax package and a name with the marker inside it both
        // turn DIDI into Google.
        assertEquals(MapVendor.GOOGLE, MapVendorResolver.resolve(MapVendor.DIDI, app("com.app99.pax")));
        assertEquals(MapVendor.GOOGLE, MapVendorResolver.resolve(MapVendor.DIDI, app("com.x.didiglobal.y")));
        // A name starting with "didiglobal" is not at an index above 0.
        assertEquals(MapVendor.DIDI, MapVendorResolver.resolve(MapVendor.DIDI, app("didiglobal.y")));
        // The sharetrack package turns Google into DIDI.
        assertEquals(MapVendor.DIDI, MapVendorResolver.resolve(MapVendor.GOOGLE, app("com.didi.sharetrack")));
    }

    @Test
    public void togglesAndParams() {
        // With no toggles on, every reader gives its off value: false, an empty parameter string
        // and no Google tiles.
        assertFalse(MapVendorResolver.isMapTypeToggleOn());
        assertEquals("", MapVendorResolver.getNaviFeatureParam());
        assertFalse(MapVendorResolver.isGoogleTileEnabled(app("com.huaxiaozhu.rider")));

        // This key differs from the new-map-type toggle used in the resolve test.
        ApolloSdk.setToggle("didimap_android_map_type_toggle", true, null);
        assertTrue(MapVendorResolver.isMapTypeToggleOn());
        ApolloSdk.setToggle("didimap_android_hwi_navi_feature_toggle", true,
                Collections.<String, Object>singletonMap("NAVI_FEATURE", "lane,tts"));
        // The navi feature parameter is read from the toggle's NAVI_FEATURE entry.
        assertEquals("lane,tts", MapVendorResolver.getNaviFeatureParam());

        ApolloSdk.setToggle("hawaii_show_google_tile_toggle", true, null);
        // Here the tile toggle enables Google tiles only for the rider package, and a null context
        // yields false rather than throwing.
        assertTrue(MapVendorResolver.isGoogleTileEnabled(app("com.huaxiaozhu.rider")));
        assertFalse(MapVendorResolver.isGoogleTileEnabled(app("com.huaxiaozhu.driver")));
        assertFalse(MapVendorResolver.isGoogleTileEnabled(null));
    }
}
