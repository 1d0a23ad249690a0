/*
 * Collects the user's location fix and a chosen pickup POI, and turns them into two request maps.
 * buildParams layers the location fields on CommonParam's base map, and buildSessionParams packs
 * the POI as JSON text plus an optional session list. poiToJson does the POI encoding. Fill the
 * public fields before calling either builder, since both read them as they stand at call time.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.location.CarpoolSessionList;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PickupAdditionParam extends CommonParam {

    public static final String BUBBLE_PICKUP_TEXT = "bubble_pickup_text";

    public float userLocLat;
    public float userLocLng;
    public float locAccuracy;
    public String locProvider;
    public double userLocTimestamp;
    public RpcPoi poiInfo;
    public String reqType;

    /**
     * Starts from the base map, then adds the location keys; api_version is fixed here and
     * replaces any value the base map put under that key. Unset fields go in as 0 or null rather
     * than being skipped.
     */
    public Map<String, Object> buildParams(Context context) {
        Map<String, Object> param = buildBaseParams(context);
        param.put("api_version", "1.0.1");
        param.put("user_loc_lat", userLocLat);
        param.put("user_loc_lng", userLocLng);
        param.put("loc_accuracy", locAccuracy);
        param.put("loc_provider", locProvider);
        param.put("user_loc_timestamp", userLocTimestamp);
        param.put("req_type", reqType);
        return param;
    }

    /**
     * poi_info is always present: the JSON text, or "NULL" when poiInfo is null or invalid, or ""
     * if encoding failed. The session list is added only when SmallMapConfig is enabled and the
     * list is non-empty, so with the feature off the key is absent even if sessions exist.
     */
    public HashMap<String, Object> buildSessionParams() {
        HashMap<String, Object> sessionParam = new HashMap<>();
        String jsonStr = poiToJson(poiInfo);
        sessionParam.put("poi_info", jsonStr);

        String session_list = CarpoolSessionList.getSessionList();
        if (SmallMapConfig.isEnabled() && !TextUtils.isEmpty(session_list)) {
            sessionParam.put("user_loc_session_list", session_list);
        }
        return sessionParam;
    }

    /**
     * Encodes base_info as a flat object, plus a nested start_bubble_info when
     * extend_info.startBubbleInfo exists, whose bubble_top and bubble_bottom appear only if set.
     * It returns "" when JSONObject rejects a value, such as a non-finite number.
     */
    private String poiToJson(RpcPoi _poi) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The null test comes first, so isValid is never called on a null POI.
            if (_poi != null && _poi.isValid()) {
                RpcPoiBaseInfo base_info = _poi.base_info;
                jsonObject.put("poi_id", base_info.poi_id);
                jsonObject.put("displayname", base_info.displayname);
                jsonObject.put("address", base_info.address);

                jsonObject.put("addressAll", base_info.addressAll);
                jsonObject.put("lat", base_info.lat);
                jsonObject.put("lng", base_info.lng);
                jsonObject.put("city_id", base_info.city_id);
                jsonObject.put("city_name", base_info.city_name);
                jsonObject.put("srctag", base_info.srctag);
                jsonObject.put("coordinate_type", base_info.coordinate_type);
                // Model names differ from wire names here: searchId goes out as req_search_id,
                // walkDistance as walk_distance, and so on.
                jsonObject.put("req_search_id", base_info.searchId);
                jsonObject.put("walk_distance", base_info.walkDistance);
                jsonObject.put("walk_time", base_info.walkTime);
                jsonObject.put("confirm_pop_reason", base_info.confirmPopReason);
                jsonObject.put("confirm_pop", base_info.confirmPop);
                jsonObject.put("text_type", base_info.textType);
                jsonObject.put("count_down_time", base_info.countDownTime);

                if (_poi.extend_info != null) {
                    if (_poi.extend_info.startBubbleInfo != null) {
                        JSONObject startBubbleObject = new JSONObject();
                        StartBubbleInfo startBubbleInfo = _poi.extend_info.startBubbleInfo;
                        startBubbleObject.put("bubble_icon", startBubbleInfo.bubbleIcon);
                        if (startBubbleInfo.bubbleTop != null) {
                            JSONObject bubbleTopObject = new JSONObject();
                            bubbleTopObject.put("content", startBubbleInfo.bubbleTop.content);
                            bubbleTopObject.put("content_color", startBubbleInfo.bubbleTop.contentColor);
                            bubbleTopObject.put("background_color", startBubbleInfo.bubbleTop.backgroundColor);
                            startBubbleObject.put("bubble_top", bubbleTopObject);
                        }
                        if (startBubbleInfo.bubbleBottom != null) {
                            JSONObject bubbleBottomObject = new JSONObject();
                            bubbleBottomObject.put("content", startBubbleInfo.bubbleBottom.content);
                            bubbleBottomObject.put("content_color", startBubbleInfo.bubbleBottom.contentColor);
                            bubbleBottomObject.put("background_color", startBubbleInfo.bubbleBottom.backgroundColor);
                            startBubbleObject.put("bubble_bottom", bubbleBottomObject);
                        }
                        jsonObject.put("start_bubble_info", startBubbleObject);
                    }
                }
                // Returning inside the try means the "NULL" fallback below is reached only for a
                // null or invalid POI.
                return jsonObject.toString();
            }

        } catch(JSONException e) {
            return "";
        }

        return "NULL";
    }

    @Override
    public String toString() {
        return "PickupAdditionParam{" +
                "userLocLat=" + userLocLat +
                ", userLocLng=" + userLocLng +
                ", locAccuracy=" + locAccuracy +
                ", locProvider='" + locProvider + '\'' +
                ", userLocTimestamp=" + userLocTimestamp +
                ", poiInfo='" + poiInfo + '\'' +
                ", reqType='" + reqType + '\'' +
                '}';
    }
}
