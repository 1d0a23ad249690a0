/*
 * Test doubles for the voice tests. FakePage records the callbacks the manager makes on a page,
 * FakeNav exposes a settable ETA, road state and position mode, and FakeScene keeps the suggestion
 * query and its callback. tracked filters Omega's tracked events by id. The fakes only record, and
 * tests read their fields to see what the manager or executor did.
 */
package com.didi.nav.sdk.common.assistant;

import android.content.Context;

import com.didi.map.sdk.assistant.AssistCallback;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.ArrayList;
import java.util.List;

/** Fakes of the app's pages and navigation, and a reader of tracked events, for the voice tests. */
final class VoiceTestSupport {
    private VoiceTestSupport() {
    }

    /**
     * Returns the matching events in the order Omega recorded them, or an empty list when none
     * match.
     */
    static List<Event> tracked(String eventId) {
        List<Event> found = new ArrayList<>();
        for (Event e : Omega.getTrackedEvents()) {
            if (e.getEventId().equals(eventId)) {
                found.add(e);
            }
        }
        return found;
    }

    static class FakePage implements PageState {
        final String name;
        /**
         * Held so a test can finish the wake-up later by calling it.
         */
        AssistCallback wakeDone;
        /**
         * Stays null until the manager reports a permission change, so a test can tell "never
         * told" apart from false.
         */
        Boolean forbidden;
        /**
         * Every state the manager passes to this page, in order.
         */
        final List<Integer> pageStates = new ArrayList<>();

        FakePage(String name) {
            this.name = name;
        }

        @Override public String getPageName() { return name; }
        @Override public String getUserId() { return "u1"; }
        @Override public String getSceneName() { return "scene"; }
        @Override public void onWakeUp(boolean isSelecting, AssistCallback realResult) { wakeDone = realResult; }
        @Override public void onAudioPermissionForbidden(boolean forbidden) { this.forbidden = forbidden; }
        @Override public void onPageStateChanged(int state) { pageStates.add(state); }
    }

    static class FakeNav implements NavCallback {
        String etaText;
        /**
         * Defaults to 0; ActionExecutorTest sets it to 1 to make a road switch possible.
         */
        int roadState;
        int positionMode;

        @Override public void stop() { }
        @Override public String getEtaText() { return etaText; }
        @Override public String getEdaText() { return null; }
        @Override public boolean isViewFull() { return false; }
        @Override public void setViewMode(int mode) { }
        @Override public String getNextBroadcast() { return null; }
        @Override public int getRoadState() { return roadState; }
        @Override public int getBridgeState() { return 0; }
        /**
         * Records the requested mode and always reports success.
         */
        @Override public boolean setPositionMode(int mode) { positionMode = mode; return true; }
        @Override public boolean setRoadNameMode(int mode) { return false; }
        /**
         * These setters all return 2, whatever they are asked.
         */
        @Override public int setVoiceEnabled(Context context, boolean enabled) { return 2; }
        @Override public int setTraffic(Context context, boolean on) { return 2; }
        @Override public int setNaviMode(Context context, String naviMode) { return 2; }
        @Override public int setViewAngle(Context context, String viewAngle) { return 2; }
    }

    /** Opens the suggestion page for any query and keeps its callback. */
    static class FakeScene implements VoiceScene {
        String query;
        SugPageCallBack pending;

        /**
         * Always reports success, so the action waits until the test calls the kept callback.
         */
        @Override public boolean openSugPage(String query, SugPageCallBack callBack) {
            this.query = query;
            pending = callBack;
            return true;
        }

        @Override public boolean searchEndPoi(RpcPoiBaseInfo endPoi) { return false; }
        @Override public boolean startNavi(RpcPoiBaseInfo endPoi) { return false; }
        @Override public int setTraffic(boolean on) { return 2; }
    }
}
