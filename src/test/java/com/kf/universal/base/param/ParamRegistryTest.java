/*
 * Checks ParamRegistry, which hands providers to static holders, and InstanceCache, which keeps
 * one instance per class. Registering a ParamsProvider makes the holder return its params with the
 * token added under "token". Registering null still leaves a provider in the holder, one that
 * yields an empty token. Because the holders are static, tearDown clears both after each test. The
 * cache test races eight threads on the first get of a class and counts constructor calls.
 */
package com.kf.universal.base.param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.kf.universal.base.api.callback.InfoProvider;
import com.kf.universal.base.api.callback.ParamsProvider;
import com.kf.universal.base.holder.InfoProviderHolder;
import com.kf.universal.base.holder.ParamsProviderHolder;
import com.kf.universal.base.singleton.InstanceCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ParamRegistryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ParamsProviderHolder.set(null);
        InfoProviderHolder.setProvider(null);
    }

    @Test
    public void registerStoresProviders() {
        ParamRegistry registry = ParamRegistry.getInstance();
        assertSame(registry, ParamRegistry.getInstance());

        registry.register(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context c) {
                HashMap<String, Object> p = new HashMap<>();
                p.put("uid", "u1");
                return p;
            }

            @Override
            public String getToken(Context c) {
                return "tk";
            }
        });
        HashMap<String, Object> params = ParamsProviderHolder.get().getParams(context);
        assertEquals("tk", params.get("token"));
        assertEquals("u1", params.get("uid"));
        // The provider's one entry plus the added token make two entries.
        assertEquals(2, params.size());

        registry.register((ParamsProvider) null);
        params = ParamsProviderHolder.get().getParams(context);
        // With no provider registered the holder still answers, with "" as the token and nothing
        // else.
        assertEquals("", params.get("token"));
        assertEquals(1, params.size());

        InfoProvider info = new InfoProvider() {
            @Override
            public HashMap<String, Object> getParams(Context c) {
                return new HashMap<>();
            }

            @Override
            public String getName(Context c) {
                return "driver";
            }
        };
        registry.register(info);
        // An InfoProvider is stored as given, not wrapped.
        assertSame(info, InfoProviderHolder.getProvider());
    }

    static class Built {
        static final AtomicInteger COUNT = new AtomicInteger();

        /**
         * The constructor is private, so InstanceCache must build the instance without a public
         * one; COUNT records each construction.
         */
        private Built() {
            COUNT.incrementAndGet();
        }
    }

    static class Other {
    }

    @Test
    public void instanceCacheBuildsOneInstancePerClass() throws Exception {
        // Dropping any cached Built and zeroing the count keeps an earlier run from hiding or
        // adding a construction.
        InstanceCache.remove(Built.class);
        Built.COUNT.set(0);
        CountDownLatch start = new CountDownLatch(1);
        Object[] got = new Object[8];
        Thread[] threads = new Thread[got.length];
        for (int i = 0; i < threads.length; i++) {
            final int n = i;
            threads[i] = new Thread(() -> {
                try {
                    // All threads wait here so that their get calls start together once the latch
                    // is released.
                    start.await();
                } catch (InterruptedException ignored) {
                }
                got[n] = InstanceCache.get(Built.class);
            });
            threads[i].start();
        }
        start.countDown();
        for (Thread t : threads) {
            t.join();
        }
        // There is one construction despite eight concurrent first calls, and every thread
        // received that same object.
        assertEquals(1, Built.COUNT.get());
        for (Object o : got) {
            assertSame(got[0], o);
        }
        // Each class gets its own cached instance, and repeated gets return it.
        assertNotSame(got[0], InstanceCache.get(Other.class));
        assertSame(InstanceCache.get(Other.class), InstanceCache.get(Other.class));
    }
}
