/*
 * Covers small pieces of the POI base module: the body serializer, toggle-driven switches, the
 * timing tracker, the file logger and the manager factory. setUp clears the toggle store and the
 * tracked events, both process-wide, so each test starts with every switch off and no events.
 * Tests then turn switches on with ApolloSdk.setToggle and read emitted events back through
 * Omega.getTrackedEvents.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PoiBaseTest {

    @Before
    public void setUp() {
        ApolloSdk.clearToggles();
        Omega.clearTrackedEvents();
    }

    @Test
    public void serializerWritesTopLevelValuesOnly() throws IOException {
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("a", 1);
        entity.put("b", "x");
        // Only the map's values are written, in insertion order, with no keys or separators, so 1
        // and the string x give 1 followed by "x" in quotes; LinkedHashMap keeps that order fixed.
        assertEquals("1\"x\"", new String(new PoiBodySerializer().serialize(entity).readAllBytes()));
        try {
            // A list instead of a map is refused with IllegalStateException.
            new PoiBodySerializer().serialize(Arrays.asList(1, 2));
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * Puts the plan number, a comma-separated uid list and a comma-separated model list into the
     * toggle's parameters.
     */
    private static void plan(int plan, String uid, String models) {
        Map<String, Object> params = new HashMap<>();
        params.put("plan", plan);
        params.put("uid", uid);
        params.put("model_type", models);
        ApolloSdk.setToggle("map_poi_database_no_encrypt", true, params);
    }

    @Test
    public void switchesAndAllowedPlans() {
        assertFalse(PoiSwitches.isLogEnabled() || PoiSwitches.isPickUpSessionFront());
        assertFalse(PoiSwitches.isAllowed("d1"));
        ApolloSdk.setToggle("map_log_enable_switcher_2", true, null);
        ApolloSdk.setToggle("pick_up_session_front", true, null);
        assertTrue(PoiSwitches.isLogEnabled() && PoiSwitches.isPickUpSessionFront());

        ShadowBuild.setModel("Pixel 7");
        // Plan 0 checks only the uid list, so an empty model list still allows d2 while an empty
        // uid is refused; plan 1 checks only the device model, so a null uid passes; plan 2 needs
        // both the uid and the model; plan 3 allows nothing even when both match.
        plan(0, "d1,d2", "");
        assertTrue(PoiSwitches.isAllowed("d2"));
        assertFalse(PoiSwitches.isAllowed(""));
        plan(1, "", "Pixel 7,Mate");
        assertTrue(PoiSwitches.isAllowed(null));
        plan(2, "d1", "Pixel 7");
        assertTrue(PoiSwitches.isAllowed("d1"));
        assertFalse(PoiSwitches.isAllowed("d9"));
        plan(2, "d1", "Mate");
        assertFalse(PoiSwitches.isAllowed("d1"));
        plan(3, "d1", "Pixel 7");
        assertFalse(PoiSwitches.isAllowed("d1"));
    }

    @Test
    public void timingKeepsFirstValuesAndReportsOncePerReset() {
        MapTimingTracker tracker = MapTimingTracker.getInstance();
        tracker.reset();
        // Only the first value of each kind is kept: vendor 1 and pin time 100 survive the second
        // calls, and the annotation update made after reportEvent is not in the event already
        // emitted.
        tracker.recordMapVendor(1);
        tracker.recordMapVendor(2);
        tracker.recordPinRequest(116.3, 39.9, 100L);
        tracker.recordPinRequest(0, 0, 200L);
        tracker.reportEvent();
        tracker.recordAnnotationUpdate(116.3, 39.9, 300L);

        List<Event> events = Omega.getTrackedEvents();
        assertEquals(1, events.size());
        assertEquals("map_element_show_time", events.get(0).getEventId());
        Map<String, Object> attrs = events.get(0).getAttrs();
        assertEquals(1, attrs.get(MapTimingTracker.mapVendor));
        assertEquals(100L, attrs.get(MapTimingTracker.pinRequestTime));
        // Time fields never recorded are sent as -1.
        assertEquals(-1, attrs.get(MapTimingTracker.mapCreateTime));
        assertEquals(-1, attrs.get(MapTimingTracker.annotationUpdateTime));

        tracker.reset();
        tracker.recordMapCreate();
        tracker.reportEvent();
        events = Omega.getTrackedEvents();
        assertEquals(2, events.size());
        assertTrue(events.get(1).getAttrs().get(MapTimingTracker.mapCreateTime) instanceof Long);
        // The vendor, unlike the time fields, is left out entirely when not recorded since the
        // reset, while the map creation time is stored as a Long.
        assertFalse(events.get(1).getAttrs().containsKey(MapTimingTracker.mapVendor));
    }

    @Test
    public void fileLoggerWritesDayFileOnItsThread() throws Exception {
        // The log toggle must be on for PoiBaseLog.log to write anything.
        ApolloSdk.setToggle("map_log_enable_switcher_2", true, null);
        PoiBaseLog.log("Track", "%s=%s", "k", 5);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), PoiBaseLog.DIR_NAME);
        PoiFileLogger logger = new PoiFileLogger(dir);
        logger.hundredfiftyfourvcgrwnuex("warn %d", 2);
        logger.hundredfiftyfourxxsim("bad %d", "x");
        logger.hundredfiftyfourrspdbo("boom", new IOException());
        File file = new File(dir, "_poibase_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt");
        List<String> lines = null;
        // The writes happen on the logger's own thread, so the test polls every 20 ms for up to
        // 100 rounds, about two seconds, until the day file holds three lines.
        for (int i = 0; i < 100 && (lines == null || lines.size() < 3); i++) {
            Thread.sleep(20);
            lines = file.exists() ? Files.readAllLines(file.toPath()) : null;
        }
        assertEquals(3, lines.size());
        // Each line starts with a time of day to the millisecond, then a level letter and slash,
        // with the tag in brackets before the formatted message.
        assertTrue(lines.get(0), lines.get(0).matches("\\d\\d:\\d\\d:\\d\\d\\.\\d{3} I/\\[Track] k=5"));
        assertTrue(lines.get(1).endsWith(" W/warn 2"));
        assertTrue(lines.get(2).endsWith(" E/boom"));
    }

    @Test
    public void managerFactoryAndSmallParts() {
        try {
            // A null context is rejected with a runtime exception.
            PoiManagerFactory.getInstance(null);
            fail();
        } catch (RuntimeException expected) {
        }
        Context app = RuntimeEnvironment.getApplication();
        // The manager keeps the application context rather than the wrapper passed in; a plain
        // call returns that same instance, while passing true gives a different one.
        PoiManager manager = PoiManagerFactory.getInstance(new ContextWrapper(app), true);
        assertSame(app, ((PoiManagerImpl) manager).context);
        assertSame(manager, PoiManagerFactory.getInstance(app));
        assertNotSame(manager, PoiManagerFactory.getInstance(app, true));

        final Object[] got = new Object[2];
        new PoiRpcCallback<String>() {
            @Override
            public void handleSuccess(String response) {
                got[0] = response;
            }

            @Override
            public void handleFailure(IOException e) {
                got[1] = e;
            }
        }.onFailure(new IOException("down"));
        assertEquals("down", ((IOException) got[1]).getMessage());

        String primary = PoiUrlConfig.host;
        // Switching hosts replaces the shared static field, and switching back restores the very
        // same primary string object.
        PoiUrlConfig.useSecondaryHost();
        assertNotSame(primary, PoiUrlConfig.host);
        PoiUrlConfig.usePrimaryHost();
        assertSame(primary, PoiUrlConfig.host);
    }
}
