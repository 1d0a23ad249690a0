/*
 * Runs PassengerLocationManager against a local JDK HttpServer serving the passenger location
 * path, with the manager's API base URL pointed at it. Each request records its query and then
 * blocks until the test places a reply body in the replies queue, so the test decides when, and
 * whether, each poll is answered. Replies come back on a background thread and reach the listener
 * through the main looper, which the test drains in real time with settle. The listener checks it
 * runs on the main looper and collects each list it is given.
 */
package com.didi.nav.sdk.driver.psglocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.map.maprouter.sdk.base.PassengerLocationInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manager polls through its own loader, which asks a local server for the locations. */
@RunWith(RobolectricTestRunner.class)
public class PassengerLocationManagerTest {
    private static final String OK = "{\"errno\":0,\"data\":[{\"lat\":39.9,\"lng\":116.3}]}";

    private HttpServer server;
    private final BlockingQueue<String> queries = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
    private final List<List<PassengerLocationInfo>> updates = new ArrayList<>();
    private final PassengerLocationManager manager = new PassengerLocationManager(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back into the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/driver/passenger/locations", exchange -> {
            queries.add(String.valueOf(exchange.getRequestURI().getQuery()));
            try {
                // take blocks this server thread until a reply is queued, so a poll with no reply
                // waiting stays pending.
                byte[] body = replies.take().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        server.start();
        RequestEnvService.getInstance().setApiV1DriverUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/driver/");
        manager.setLocationSource(() -> Collections.singletonMap("order_id", "o1"));
        // Each update must arrive on the main looper; an assertion error here would surface while
        // the looper is idled.
        manager.setListener(locations -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            updates.add(locations);
        });
    }

    @After
    public void tearDown() {
        manager.destroy();
        // A reply is queued after destroy so that any handler still blocked in take can finish
        // before the server stops.
        replies.add(OK);
        server.stop(0);
    }

    /** Runs the main looper for a while, so answers that reached it are handled. */
    private void settle(long millis) throws InterruptedException {
        // Real time must pass because replies are produced on other threads, and the looper is
        // idled every 20 ms so results posted to it are handled.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pollsWithTheSourceParamAndHandsOnlyListsToTheListener() throws Exception {
        manager.setIntervalSeconds(1);
        // An answer with a non-zero errno carries no list, so the listener gets nothing and
        // getLocations stays null.
        replies.add("{\"errno\":1,\"errmsg\":\"busy\"}");
        manager.start();
        assertEquals("order_id=o1", queries.poll(5, TimeUnit.SECONDS));
        settle(300);
        assertTrue(updates.isEmpty());
        assertNull(manager.getLocations());

        manager.pause();
        // Two seconds of looper time cover two 1-second intervals, and no new query arrives, so
        // pause stops the scheduled polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle(300);
        assertTrue(queries.isEmpty());

        replies.add(OK);
        // Resuming starts a poll at once, because a query arrives within the 5-second wait without
        // the looper being advanced.
        manager.resume();
        assertEquals("order_id=o1", queries.poll(5, TimeUnit.SECONDS));
        settle(300);
        assertEquals(1, updates.size());
        // The list handed to the listener is the same object that getLocations returns.
        assertSame(updates.get(0), manager.getLocations());
        assertEquals(116.3, manager.getLocations().get(0).lng, 0);

        manager.destroy();
        // destroy clears the stored locations.
        assertNull(manager.getLocations());
    }

    @Test
    public void resultsArrivingAfterStopAreDropped() throws Exception {
        // The 60-second interval keeps a second poll from starting during the test.
        manager.setIntervalSeconds(60);
        manager.start();
        assertEquals("order_id=o1", queries.poll(5, TimeUnit.SECONDS));
        // stop comes while the first request is still blocked, so the reply queued next arrives
        // after the stop and must be dropped.
        manager.stop();
        replies.add(OK);
        settle(500);
        assertTrue(updates.isEmpty());
        assertNull(manager.getLocations());
    }
}
