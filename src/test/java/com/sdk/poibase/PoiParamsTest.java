/*
 * Checks how the POI request parameter classes turn their public fields into request maps. Tests
 * set fields directly, call buildParams or buildSessionParams, and read the keys back. tearDown
 * resets SmallMapConfig and CarpoolSessionList because both are static and would otherwise carry
 * into later tests.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sdk.poibase.location.CarpoolSessionList;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.RpcPoiExtendInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PoiParamsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        SmallMapConfig.setEnabled(false);
        CarpoolSessionList.clear();
    }

    /**
     * Builds a POI carrying only base info with a fixed id, enough for the validity and
     * serialization checks.
     */
    private static RpcPoi poi(double lat, double lng) {
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.poi_id = "p1";
        poi.base_info.lat = lat;
        poi.base_info.lng = lng;
        return poi;
    }

    @Test
    public void pickupParamsAndSessionParams() throws Exception {
        PickupAdditionParam param = new PickupAdditionParam();
        param.userLocLat = 39.5f;
        Map<String, Object> p = param.buildParams(context);
        assertEquals("android", p.get("platform"));
        assertEquals("1.0", p.get("appversion"));
        assertEquals("1.0.1", p.get("api_version"));
        // The latitude stays a Float, since assertEquals against the boxed 39.5f only matches a
        // Float.
        assertEquals(39.5f, p.get("user_loc_lat"));
        assertTrue(p.containsKey("loc_provider"));

        // poi_info is the text NULL when there is no POI or the POI has no base info, and empty
        // when the latitude is NaN.
        assertEquals("NULL", param.buildSessionParams().get("poi_info"));
        param.poiInfo = new RpcPoi();
        assertEquals("NULL", param.buildSessionParams().get("poi_info"));
        param.poiInfo = poi(Double.NaN, 116.3);
        assertEquals("", param.buildSessionParams().get("poi_info"));

        param.poiInfo = poi(39.9, 116.3);
        param.poiInfo.extend_info = new RpcPoiExtendInfo();
        param.poiInfo.extend_info.startBubbleInfo = new StartBubbleInfo();
        param.poiInfo.extend_info.startBubbleInfo.bubbleIcon = "icon";
        param.poiInfo.extend_info.startBubbleInfo.bubbleTop = new StartBubbleInfo.BubbleText();
        param.poiInfo.extend_info.startBubbleInfo.bubbleTop.content = "Meet here";
        // A complete POI is sent as a JSON string holding poi_id, lat and the bubble info; the
        // unset bubble_bottom is left out instead of written as null.
        JSONObject json = new JSONObject((String) param.buildSessionParams().get("poi_info"));
        assertEquals("p1", json.getString("poi_id"));
        assertEquals(39.9, json.getDouble("lat"), 0);
        JSONObject bubble = json.getJSONObject("start_bubble_info");
        assertEquals("Meet here", bubble.getJSONObject("bubble_top").getString("content"));
        assertFalse(bubble.has("bubble_bottom"));

        CarpoolSessionList.add("{\"t\":1}");
        // Stored carpool sessions are sent only while SmallMapConfig is enabled, as a JSON array
        // whose elements are the stored strings, escaped.
        assertFalse(param.buildSessionParams().containsKey("user_loc_session_list"));
        SmallMapConfig.setEnabled(true);
        assertEquals("[\"{\\\"t\\\":1}\"]", param.buildSessionParams().get("user_loc_session_list"));
    }

    @Test
    public void deleteParamUserIdFallsBackToPassengerId() {
        PoiDeleteParam param = new PoiDeleteParam();
        // user_id is omitted until either id is set, falls back to passengerId, and prefers userId
        // once present, with passenger_id sent under its own key.
        assertFalse(param.buildParams(context).containsKey("user_id"));
        param.passengerId = "pas";
        assertEquals("pas", param.buildParams(context).get("user_id"));
        param.userId = "usr";
        Map<String, Object> p = param.buildParams(context);
        assertEquals("usr", p.get("user_id"));
        assertEquals("pas", p.get("passenger_id"));
    }

    @Test
    public void selectParamBuildCopyAndValidity() {
        PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
        assertEquals("", param.getUserId());
        Map<String, Object> p = param.buildParams(context);
        // Without a user info callback, getUserId is empty and token, user_id and is_search are
        // all absent; is_search, once set, is sent as the integer 1.
        assertFalse(p.containsKey("token") || p.containsKey("user_id") || p.containsKey("is_search"));

        param.getUserInfoCallback = new UserInfoCallback() {
            @Override
            public String getToken() {
                return "tok";
            }

            @Override
            public String getUserId() {
                return "42";
            }
        };
        param.isSearch = PoiSelectParam.IS_SEARCH_1;
        p = param.buildParams(context);
        assertEquals("tok", p.get("token"));
        assertEquals("42", p.get("user_id"));
        assertEquals(1, p.get("is_search"));
        assertEquals("42", param.getUserId());

        // A start pair holding an empty RpcPoi is still invalid; the end pair counts as valid once
        // its POI has base info with coordinates.
        assertFalse(param.isStartPoiValid());
        param.startPoiAddressPair = new PoiSelectPointPair(new RpcPoi());
        param.endPoiAddressPair = new PoiSelectPointPair(poi(39.9, 116.3));
        assertFalse(param.isStartPoiValid());
        assertTrue(param.isEndPoiValid());

        // copyParam and the pair's copy are shallow: each gives a new object that shares the same
        // pair and POI references.
        PoiSelectParam copy = param.copyParam();
        assertNotSame(param, copy);
        assertSame(param.endPoiAddressPair, copy.endPoiAddressPair);
        assertSame(param.endPoiAddressPair.rpcPoi, param.endPoiAddressPair.copy().rpcPoi);
    }
}
