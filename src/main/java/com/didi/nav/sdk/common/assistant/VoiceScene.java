/*
 * The home page actions the assistant can request: open suggestions, search a destination, start
 * navigation or switch traffic. setTraffic alone reports a three-way code instead of a boolean.
 */
package com.didi.nav.sdk.common.assistant;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * The self-driving home page, as the voice assistant drives it. Each call returns whether it was
 * done.
 */
public interface VoiceScene {
    /** Opens the suggestion page for the query; the result arrives in the callback. */
    boolean openSugPage(String query, SugPageCallBack callBack);

    boolean searchEndPoi(RpcPoiBaseInfo endPoi);

    /** Starts navigation to the POI, or to the destination already set when it is null. */
    boolean startNavi(RpcPoiBaseInfo endPoi);

    /** Returns 0 done, 1 already so (skipped), 2 failed. */
    int setTraffic(boolean on);
}
