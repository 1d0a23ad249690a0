/*
 * Keeps a process-wide, bounded history of session strings. Every method holds the class lock, so
 * add, clear and getSessionList never see a half-changed list.
 */
package com.sdk.poibase.location;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest user location sessions, oldest first, at most MAX_SIZE of them. The pickup
 * request sends them as one JSON array text.
 */
public class CarpoolSessionList {
    private static final int MAX_SIZE = 10;
    private static final List<String> SESSIONS = new ArrayList<>();

    /**
     * Appending an eleventh session drops the first, keeping the newest ten. Duplicates are kept.
     */
    public static synchronized void add(String session) {
        SESSIONS.add(session);
        if (SESSIONS.size() > MAX_SIZE) {
            SESSIONS.remove(0);
        }
    }

    public static synchronized void clear() {
        SESSIONS.clear();
    }

    /** The sessions as a JSON array text, "" when there are none. */
    public static synchronized String getSessionList() {
        return SESSIONS.isEmpty() ? "" : new JSONArray(SESSIONS).toString();
    }
}
