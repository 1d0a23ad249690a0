/*
 * The calls that read a running navigation's ETA, EDA and next broadcast text, and that change its
 * view, position, road name, voice, traffic, mode and angle.
 */
package com.didi.nav.sdk.common.assistant;

import android.content.Context;

/**
 * A running self navigation, as the voice assistant drives it. The int setters return 0 done,
 * 1 already so (skipped), 2 failed. Road and bridge states: 1 or 2 name the position the driver can
 * switch to, anything else means no switch is offered.
 */
public interface NavCallback {
    void stop();

    String getEtaText();

    String getEdaText();

    boolean isViewFull();

    /** 1 full view, 2 part view. */
    void setViewMode(int mode);

    String getNextBroadcast();

    int getRoadState();

    int getBridgeState();

    /**
     * These two report plain success or failure instead of the 0/1/2 codes.
     */
    boolean setPositionMode(int mode);

    boolean setRoadNameMode(int mode);

    int setVoiceEnabled(Context context, boolean enabled);

    int setTraffic(Context context, boolean on);

    int setNaviMode(Context context, String naviMode);

    int setViewAngle(Context context, String viewAngle);
}
