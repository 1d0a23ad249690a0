/*
 * Built the same way as DaySkin but with night resources: a static map built once and wrapped in a
 * single SkinResolver.
 */
package com.didi.nav.sdk.common.widget.skin;

import com.didi.nav.sdk.common.R;

import java.util.HashMap;
import java.util.Map;

/** The night skin: dark panel, light text. */
public final class NightSkin {
    private static final SkinResolver SKIN;

    static {
        // The keys mirror DaySkin's one for one, so a view can switch skins by key alone; a
        // missing key would resolve to 0.
        Map<String, Integer> ids = new HashMap<>();
        ids.put("dynamicShadowViewBg", R.color.nav_dynamic_shadow_night);
        ids.put("dynamicViewBg", R.color.nav_dynamic_bg_night);
        ids.put("dynamicJamTextColor", R.color.nav_dynamic_jam_text_night);
        ids.put("dynamicEtaTextColor", R.color.nav_dynamic_eta_text_night);
        // Keys ending in Icon, including the sure and cancel backgrounds, resolve to drawables;
        // the others resolve to colours.
        ids.put("dynamicImageIcon", R.drawable.nav_dynamic_icon_night);
        ids.put("dynamicFasterImageIcon", R.drawable.nav_dynamic_faster_icon_night);
        ids.put("dynamicSureTextIcon", R.drawable.nav_dynamic_sure_bg_night);
        ids.put("dynamicSureTextColor", R.color.nav_dynamic_sure_text_night);
        ids.put("dynamicCancelTextIcon", R.drawable.nav_dynamic_cancel_bg_night);
        ids.put("dynamicCancelTextColor", R.color.nav_dynamic_cancel_text_night);
        ids.put("dynamicCloseImageIcon", R.drawable.nav_dynamic_close_night);
        SKIN = new SkinResolver(ids);
    }

    private NightSkin() {
    }

    /**
     * Every call hands back the one resolver made in the static block.
     */
    public static SkinResolver getSkin() {
        return SKIN;
    }
}
