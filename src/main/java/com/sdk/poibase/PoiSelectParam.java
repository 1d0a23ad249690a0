/*
 * Carries the state of a POI selection screen: start, end and waypoint points, search query and
 * city, scene and page flags, and the callbacks the screen uses to reach the host for user info,
 * common addresses and text search. Only a few of these fields feed buildParams, which layers the
 * token, user id and search flag on CommonParam's base map. clone delegates to copyParam, which
 * returns null instead of throwing when copying fails.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A and C are type parameters; only C is used, as the element type of the cities list.
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {

    public static final int ADDRESS_TYPE_2 = 2;
    public static final int HEADER_SHOW_TYPE_2 = 2;
    public static final int ADDRESS_TYPE_5 = 5;
    public static final int CONFIRM_PAGE_TYPE_2 = 2;
    public static final int SELECT_TIME_2 = 2;
    public static final int ADDRESS_TYPE_4 = 4;
    public static final int ADDRESS_TYPE_3 = 3;
    public static final int IS_SEARCH_2 = 2;
    public static final int ADDRESS_TYPE_1 = 1;
    public static final int NEED_COMMON_0 = 0;
    public static final int HEADER_SHOW_TYPE_4 = 4;
    public static final int HEADER_SHOW_TYPE_3 = 3;
    public static final int CONFIRM_PAGE_TYPE_3 = 3;
    public static final int HEADER_SHOW_TYPE_1 = 1;
    public static final int CONFIRM_PAGE_TYPE_4 = 4;
    public static final int PLACE_TYPE_8 = 8;
    public static final int CONFIRM_PAGE_TYPE_1 = 1;
    public static final int SELECT_TIME_1 = 1;
    public static final int IS_SEARCH_1 = 1;
    public static final String SCENE_PICKUP_CONFIRM_LIST = "pickupconfirm_list";
    public static final String SCENE_DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";

    public static final String SCENE_CALL_CAR = "call_car";
    public static final String SCENE_PICKUP_CONFIRM = "pickupconfirm";

    public static final String SCENE_SELECT_DROPOFF_MAP = "select_dropoff_map";
    private static final long serialVersionUID = 1743290509223551494L;
    public static final String SCENE_DISABLE_CAR = "disable_car";
    public static final String SCENE_BUSINESS_CAR = "business_car";
    public static final String SCENE_CHANGE = "change";
    public static final int SOURCE_1 = 1;
    public static final String SCENE_BABY_CAR = "baby_car";
    public static final String SCENE_YUEGANG = "yuegang";
    public static final String SCENE_TRIP_ASSISTANT = "trip_assistant";
    public static final String HOME = "home";
    public static final String ADDRESS = "address";
    public static final String SCENE_HOMEPAGE_NOMAP = "homepage_nomap";
    public static final String SCENE_HOMEPAGE = "homepage";
    public static final String SCENE_INDV_DESTINATION = "indvdestination";
    public static final String SCENE_PICK_AIRPORT = "pick_airport";
    public static final String SCENE_DROP_AIRPORT = "drop_ariport";
    public static final String COMPANY = "company";
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";
    public static final String SCENE_SMALL_MAP_HOMEPAGE = "smallmaphomepage";
    public static final String SCENE_INDV_PICKUP = "indvpickup";
    public static final String SCENE_PINCHECHE = "pincheche";
    public static final String SCENE_CONFIRM_PAGE = "confirmpage";
    public static final String SCENE_BOOK = "book";
    public static final String SCENE_AIRPORT_DESTINATION = "airport_destination";
    public static final String SCENE_DROPOFF_CONFIRM = "dropoff_confirm";
    public static final String SCENE_INTERCITY_CARPOOL = "intercity_carpool";

    /**
     * Start and end are optional; isStartPoiValid and isEndPoiValid treat a null pair and a pair
     * whose POI is invalid the same way.
     */
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
    public String query;
    public String city_name;
    public int city_id;

    public String order_type = "0";
    public String is_no_cache;
    public String is_test;
    public String mansearch;
    public String primaryId;
    public String confirmEntrancePage;
    public String flightNo;  // 航班号
    public String departure_time; // 出发时间

    public String wifiInfor;
    public String assist;

    public static final String SCENE_WAYPOINT = "waypoint";

    public boolean isShowWayPointNewGuidebubble = false;  //新手引导气泡展示

    public boolean isShowWayPointCompleteButton = false;  //完成途经点按钮展示

    public int placeType = PLACE_TYPE_8;

    public int isNeedCommon = NEED_COMMON_0;

    public String textSearchSessionID = "";

    public boolean showSelectCity = true;
    public boolean canSelectCity = true;

    public ArrayList<RpcPoi> recommends;

    /**
     * Private, reached only through setCities and getCities, which store and return the caller's
     * list itself without copying it.
     */
    private ArrayList<C> cities;
    public boolean isSearchCityMode = false;

    public boolean showCommonAddress = true;
    public boolean isUseStationCardInConfirmPage = true;
    public boolean isUseStyleWithV5ForConfirmPage = false;

    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;

    public boolean isDispalyDestinationMapEntranceV6 = false;

    public int headerShowType;

    public float fontScale = 0F;

    public boolean isCrossCity = false;

    public boolean showAllCity = false;

    public boolean hideHomeCompany = false;

    public CommonAddressControlType commonAddressControlType;

    public FenceInfo recFenceInfo;

    public boolean isShowStationInfo;

    public StationInfo stationInfo;

    public String currentTraceId = "";

    public String businessType = "";

    public boolean isShowCommonAddress = false;

    public String entrancePageId;

    public boolean isShowLocation = false;

    public String searchHint;

    public String requestScene;

    public int requestPageNum;

    public int entranceDepartureConfirmPageType;

    /**
     * Starts as an empty list rather than null, so callers can add waypoints directly.
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    public int selectTime;

    /**
     * 0 is treated as unset by buildParams; IS_SEARCH_1 and IS_SEARCH_2 are the positive values it
     * sends.
     */
    public int isSearch = 0;

    public boolean isDisplayTrafficReport = true;

    /**
     * Reads through getUserInfoCallback on each call, so it reflects whichever callback is set
     * now; without one it returns an empty string, and it returns null only if the callback does.
     */
    public String getUserId() {
        if (getUserInfoCallback != null) {
            return getUserInfoCallback.getUserId();
        }

        return "";
    }

    public com.sdk.poibase.ManagerCallback managerCallback;

    public com.sdk.poibase.UserInfoCallback getUserInfoCallback;

    public CommonAddressCallback commonAddressCallback;

    public TextSearchCallback searchTextCallback;
    public boolean isShowCityIndexControlView = true;

    public int addressType = ADDRESS_TYPE_1;

    public boolean isConfirmed = false;

    public boolean isNeedEnableClickCityTopTab = false;

    public boolean isShowTipsInDepartureConfirmPage = false;

    public boolean showAddressSwitch = true;
    public boolean isSupportRespectOldMode = false;

    /**
     * Delegates to copyParam, so despite the throws clause a failed copy comes back as null rather
     * than as an exception; callers of clone must check for null.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyParam();
    }

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    //假如起点被设置并且是有效的，返回true，否则返回false
    public boolean isStartPoiValid() {
        return startPoiAddressPair != null && startPoiAddressPair.isValid();
    }

    //假如终点被设置并且是有效的，返回true，否则返回false
    public boolean isEndPoiValid() {
        return endPoiAddressPair != null && endPoiAddressPair.isValid();
    }


    /**
     * 返回当前param的浅拷贝，拷贝失败时返回null。
     **/
    public PoiSelectParam copyParam() {
        PoiSelectParam poiSelectParam = null;
        try {
            poiSelectParam = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            // The exception is only printed, not rethrown, which is how the null result reaches
            // callers.
            e.printStackTrace();
        }
        return poiSelectParam;
    }

    /**
     * Adds token and user_id only when a callback is set and each value is non-empty, so a missing
     * key means no user info rather than an empty string. Each getter is called twice, once for
     * the check and once for the value. is_search is added only when positive: the default 0 is
     * omitted, while isSearch = 2 puts is_search = 2.
     */
    public Map<String, Object> buildParams(Context context) {
        Map<String, Object> param = buildBaseParams(context);
        if (getUserInfoCallback != null) {
            if(!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                param.put("token", getUserInfoCallback.getToken());
            }

            if(!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                param.put("user_id", getUserInfoCallback.getUserId());
            }
        }

        if (isSearch > 0) {
            param.put("is_search", isSearch);
        }

        return param;
    }

    /**
     * SOURCE retention means the compiler drops these markers, so they have no effect at runtime
     * and cannot be found by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ManagerCallbackDef {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserInfoCallbackDef {

    }

    /**
     * Returns a new empty map on each call, built from none of this object's fields.
     */
    public HashMap<String, Object> createEmptyParams() {
        return new HashMap<>();
    }

    public @interface SceneType {}
}
