/*
 * Lazily builds and caches one instance per class with its no-argument constructor, which may be
 * private. A second map check under a lock on the Class object means concurrent first calls create
 * only one instance.
 */
package com.kf.universal.base.singleton;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceCache {
    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static <T> T get(Class<T> clazz) {
        Object ins = instances.get(clazz);
        if (ins != null) {
            return (T) ins;
        }

        synchronized (clazz) {
            ins = instances.get(clazz);
            if (ins != null) {
                return (T) ins;
            }

            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                ins = constructor.newInstance();
                instances.put(clazz, ins);
            } catch (Exception e) {
            }
            // If construction threw, ins is still null and nothing was cached, so null is returned
            // and the next call tries again.
            return (T) ins;
        }
    }

    public static void remove(Class<?> clazz) {
        instances.remove(clazz);
    }

    public static void clear() {
        instances.clear();
    }
}
