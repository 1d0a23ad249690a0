/*
 * Chooses a MapVendor from the application package name. Some packages map to a fixed vendor, and
 * two depend on toggles looked up through hundredfiftyfournfcehi_2. Unlisted names with didiglobal
 * past their first character get GOOGLE, and everything else keeps the caller's default. The other
 * static methods read single toggles for the map type, a navigation feature string and tile use,
 * looking each one up afresh on every call.
 */
package com.didi.common.util;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.hundredfiftyfourgdqeqea;
import com.didichuxing.apollo.sdk.hundredfiftyfournfcehi_2;

/**
 * MapVendor分析器
 */
public class MapVendorResolver {

    private static final String PKG_HUAXIAOZHU_RIDER = "com.huaxiaozhu.rider"; // 乘客端
    private static final String PKG_HUAXIAOZHU_DRIVER = "com.huaxiaozhu.driver"; // 司机端
    private static final String PKG_DIDICHUXING_PROVIDER = "com.didichuxing.provider";
    private static final String PKG_SHARETRACK = "com.didi.sharetrack";
    private static final String PKG_APP99_PAX = "com.app99.pax";
    private static final String PKG_APP99_DRIVER = "com.app99.driver";
    private static final String PKG_MAPROUTER_DEMO = "com.didichuxing.map.maprouter.demo"; // 普通demo
    private static final String PKG_MAPROUTER_DEMO_TW = "com.didichuxing.map.maprouter.demo.tw"; // 台湾demo
    private static final String PKG_MAPROUTER_DEMO_JP = "com.didichuxing.map.maprouter.demo.jp"; // 日本demo
    private static final String PKG_MAPROUTER_DEMO_HK = "com.didichuxing.map.maprouter.demo.hk"; // 香港demo
    private static final String PKG_MAPROUTER_DEMO_GLOBAL = "com.didichuxing.map.maprouter.demo.global"; // 全球demo
    private static final String PKG_GSUI_JP = "com.sdu.didi.gsui.jp"; // 日本
    private static final String PKG_GSUI_HK = "com.sdu.didi.gsui.hk"; // 香港
    private static final String PKG_GSUI_TW = "com.sdu.didi.gsui.tw"; // 台湾
    private static final String PKG_DIDIGLOBAL_DRIVER = "com.didiglobal.driver"; // 全球
    private static final String PKG_DIDIGLOBAL_DRIVER_AU = "com.didiglobal.driver.au"; // 澳洲

    private static final String NAME_DIDI = "didi";
    private static final String DIDIGLOBAL_NAME = "didiglobal";
    private static final String TENCENT_NAME = "tencent"; // 腾讯地图

    //ApolloToggle
    private static final String TOGGLE_NEW_MAP_TYPE = "didimap_android_new_map_type_toggle";
    private static final String TOGGLE_MAP_TYPE = "didimap_android_map_type_toggle";
    private static final String TOGGLE_SOFA_DRIVER_DIDI_MAP = "sofa_driver_didi_map";

    private static final String TOGGLE_HAWAII_GOOGLE_TILE = "hawaii_show_google_tile_toggle";

    private static final String TOGGLE_PASSENGER_MAPTYPE = "didimap_android_passenger_maptype_toggle";
    private static final String TOGGLE_PASSENGER_NEW_MAPTYPE = "didimap_android_psger_new_maptype_toggle";
    private static final String KEY_MAP_TYPE = "map_type";


    private static final String TOGGLE_NAVI_FEATURE = "didimap_android_hwi_navi_feature_toggle";
    private static final String KEY_NAVI_FEATURE = "NAVI_FEATURE";
    private static final String TOGGLE_NAVI_BOBAO = "didimap_android_hwi_navi_bobao_toggle";


    public static MapVendor resolve(MapVendor defaultVendor, Context context) {
        // Stays empty when no context or application context is available. An empty name matches
        // no branch and its substring index is -1, so the default is returned.
        String pkg = "";

        if (context != null && context.getApplicationContext() != null) {
            pkg = context.getApplicationContext().getPackageName();
        }

        // Exact package matches are tested before the substring rule further down. Only two
        // packages consult a toggle. The driver package returns TENCENT when
        // hundredfiftyfourihkhs() is true for TOGGLE_NEW_MAP_TYPE and DIDI otherwise. The provider
        // package returns DIDI when it is true for TOGGLE_SOFA_DRIVER_DIDI_MAP and otherwise falls
        // through to the default.
        if (pkg.equals(PKG_HUAXIAOZHU_RIDER)) {
            // For this package a GOOGLE default is kept, and every other default, including
            // DMAP_ONLY, becomes DIDI.
            if (defaultVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;

            } else if (defaultVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;

            } else {
                return MapVendor.DIDI;
            }

        } else if (pkg.equals(PKG_HUAXIAOZHU_DRIVER)) {
            // 司机端 开关控制逻辑
            if (hundredfiftyfournfcehi_2.hundredfiftyfournfcehi(TOGGLE_NEW_MAP_TYPE).hundredfiftyfourihkhs()) {
                // 触发实验组
                return MapVendor.TENCENT;

            } else {
                // 否则走DMAP
                return MapVendor.DIDI;
            }

        } else if (PKG_DIDICHUXING_PROVIDER.equals(pkg)) {
            // 司机端 开关控制逻辑
            if (hundredfiftyfournfcehi_2.hundredfiftyfournfcehi(TOGGLE_SOFA_DRIVER_DIDI_MAP).hundredfiftyfourihkhs()) {
                // 触发实验组 使用DMAP地图
                return MapVendor.DIDI;
            }

        } else if (PKG_APP99_PAX.equals(pkg)) {
            return MapVendor.GOOGLE;

        } else if (PKG_APP99_DRIVER.equals(pkg)) {
            return MapVendor.GOOGLE;

        } else if (PKG_GSUI_TW.equals(pkg)) {
            return MapVendor.GOOGLE;

        } else if (PKG_MAPROUTER_DEMO.equals(pkg)) {
            return MapVendor.DIDI;

        } else if (PKG_GSUI_JP.equals(pkg)) {
            return MapVendor.GOOGLE;

        } else if (PKG_GSUI_HK.equals(pkg)) {
            return MapVendor.DIDI;

        } else if (PKG_MAPROUTER_DEMO.equals(pkg)) {
            return MapVendor.DIDI;

        } else if (PKG_MAPROUTER_DEMO_TW.equals(pkg)) {
            return MapVendor.GOOGLE;

        } else if (PKG_MAPROUTER_DEMO_JP.equals(pkg)) {
            return MapVendor.GOOGLE;

        } else if (PKG_MAPROUTER_DEMO_HK.equals(pkg)) {
            return MapVendor.DIDI;

        } else if (PKG_DIDIGLOBAL_DRIVER.equals(pkg)) {
            // 全球司机端
            return MapVendor.GOOGLE;

        } else if (PKG_MAPROUTER_DEMO_GLOBAL.equals(pkg)) {
            return MapVendor.GOOGLE;

        } else if (PKG_DIDIGLOBAL_DRIVER_AU.equals(pkg)) {
            return MapVendor.GOOGLE;

        } else if (pkg.indexOf(DIDIGLOBAL_NAME) > 0) {
            // Reached for unlisted packages that contain didiglobal after position 0; for example,
            // com.didiglobal.foo gives index 4. A name starting with didiglobal gives index 0 and
            // does not match.
            return MapVendor.GOOGLE;

        } else if (PKG_SHARETRACK.equals(pkg)) {
            // This is checked after the substring rule, but the name lacks didiglobal, so the
            // order does not change its result.
            return MapVendor.DIDI;
        }
        // Unlisted packages, and the provider package when its toggle is off, keep the caller's
        // default.
        return defaultVendor;
    }

    public static boolean isAvailable() {
        // Returns true unconditionally, without checking any state.
        return true;
    }

    public static boolean isMapTypeToggleOn() {
        // Reads the toggle named by TOGGLE_MAP_TYPE on each call; resolve does not use this check.
        return hundredfiftyfournfcehi_2.hundredfiftyfournfcehi(TOGGLE_MAP_TYPE).hundredfiftyfourihkhs();
    }

    /**
     * 获取 Toggle NAVI_FEATURE param 参数
     */
    public static String getNaviFeatureParam() {
        // The same toggle object serves both for the on/off check and for reading the parameter.
        hundredfiftyfourgdqeqea apolloToggle = hundredfiftyfournfcehi_2.hundredfiftyfournfcehi(TOGGLE_NAVI_FEATURE);
        String param = "";
        // When the check is false, the result is "". When the key is absent, the default "" is
        // returned. A stored value that is not a String makes the assignment throw
        // ClassCastException.
        if (apolloToggle.hundredfiftyfourihkhs()) {
            param = apolloToggle.hundredfiftyfourjoakgqnch().hundredfiftyfournfcehi(KEY_NAVI_FEATURE, "");
        }
        return param;
    }

    /**
     * 是否使用谷歌地图砖图
     *
     * @param context 用于获取包名
     * @return 是否使用 value: true (不阻止使用谷歌地图)，false(阻止使用谷歌地图砖图)
     */
    public static boolean isGoogleTileEnabled(Context context) {
        // A null context returns false without any toggle lookup.
        if (context == null) {
            return false;
        }
        String pkg = context != null && context.getApplicationContext() != null ? context
                .getApplicationContext().getPackageName() : "";
        // Only the rider package consults the tile toggle, passing true as the second argument;
        // all other packages get false.
        if (pkg.equals(PKG_HUAXIAOZHU_RIDER)) {
            return hundredfiftyfournfcehi_2.hundredfiftyfournfcehi(TOGGLE_HAWAII_GOOGLE_TILE, true).hundredfiftyfourihkhs();
        }
        return false;
    }
}
