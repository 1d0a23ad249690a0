/*
 * Reads named remote toggles through the imported toggle API and turns them into yes/no answers
 * for logging, pickup ordering and the database check. Each call looks up its toggle afresh, so
 * results follow the current remote state.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.hundredfiftyfourgdqeqea;
import com.didichuxing.apollo.sdk.hundredfiftyfournfcehi_2;
import com.didichuxing.security.safecollector.hundredfiftyfoureiiogct;

public class PoiSwitches {
    private static final String mapLogEnableSwitcher = "map_log_enable_switcher_2";

    /**
     * An IncompatibleClassChangeError from a mismatched toggle library gives false, so logging
     * switches off instead of the caller crashing.
     */
    public static boolean isLogEnabled() {
        try {
            return hundredfiftyfournfcehi_2.hundredfiftyfournfcehi(mapLogEnableSwitcher).hundredfiftyfourihkhs();
        } catch (IncompatibleClassChangeError e) {
            return false;
        }
    }

    /**
     * Unlike isLogEnabled, this catches nothing, so a linkage error reaches the caller.
     */
    public static boolean isPickUpSessionFront() {
        return hundredfiftyfournfcehi_2.hundredfiftyfournfcehi("pick_up_session_front").hundredfiftyfourihkhs();
    }

    /**
     * Checks the "map_poi_database_no_encrypt" toggle; its "plan" decides whether the
     * given id, the device model, or both must be listed in the toggle's parameters.
     */
    public static boolean isAllowed(String deviceId) {

        // Stays false when hundredfiftyfourihkhs() is false, when there are no parameters, or when
        // plan is outside 0 to 2.
        boolean ret = false;
        hundredfiftyfourgdqeqea toggle = hundredfiftyfournfcehi_2.hundredfiftyfournfcehi("map_poi_database_no_encrypt");
        if (toggle.hundredfiftyfourihkhs()) {
            if (toggle.hundredfiftyfourjoakgqnch() != null) {
                // Missing parameters default to "", so contains fails for any non-empty id.
                // contains also matches substrings: a uid of "abc,def" accepts the id "bc".
                String uid = toggle.hundredfiftyfourjoakgqnch().hundredfiftyfournfcehi("uid", "");
                String model_type = toggle.hundredfiftyfourjoakgqnch().hundredfiftyfournfcehi("model_type", "");
                switch (toggle.hundredfiftyfourjoakgqnch().hundredfiftyfournfcehi("plan", 0)) {
                    case 0:
                        ret = !TextUtils.isEmpty(deviceId) &&
                                uid.contains(deviceId);
                        break;
                    case 1:
                        // The value from hundredfiftyfourywonnfznt() is matched as a substring of
                        // model_type, in the same way as the id.
                        String deviceModel = hundredfiftyfoureiiogct.hundredfiftyfourywonnfznt();
                        ret = !TextUtils.isEmpty(deviceModel) &&
                                model_type.contains(deviceModel);
                        break;
                    // Both checks must pass: with plan 2, a listed id on an unlisted model still
                    // gives false.
                    case 2:
                        String model = hundredfiftyfoureiiogct.hundredfiftyfourywonnfznt();
                        ret = !TextUtils.isEmpty(deviceId) &&
                                !TextUtils.isEmpty(model) && uid.contains(deviceId) && model_type.contains(model);
                        break;
                    default:
                        break;
                }
            }
        }
        return ret;
    }
}
