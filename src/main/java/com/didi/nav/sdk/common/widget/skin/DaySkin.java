/*
 * Builds the day skin's key-to-resource map once in a static block and hands the same SkinResolver
 * to every caller.
 */
package com.didi.nav.sdk.common.widget.skin;

import com.didi.nav.sdk.common.R;

import java.util.HashMap;
import java.util.Map;

/** The day skin: light panel, dark text. */
public final class DaySkin {
    private static final SkinResolver SKIN;

    static {
        // These eleven keys must match NightSkin's; a key left out returns 0 from SkinResolver.
        Map<String, Integer> ids = new HashMap<>();
        ids.put("dynamicShadowViewBg", R.color.nav_dynamic_shadow_day);
        ids.put("dynamicViewBg", R.color.nav_dynamic_bg_day);
        ids.put("dynamicJamTextColor", R.color.nav_dynamic_jam_text_day);
        ids.put("dynamicEtaTextColor", R.color.nav_dynamic_eta_text_day);
        // Icon and button background keys map to drawables; the rest map to colours.
        ids.put("dynamicImageIcon", R.drawable.nav_dynamic_icon_day);
        ids.put("dynamicFasterImageIcon", R.drawable.nav_dynamic_faster_icon_day);
        ids.put("dynamicSureTextIcon", R.drawable.nav_dynamic_sure_bg_day);
        ids.put("dynamicSureTextColor", R.color.nav_dynamic_sure_text_day);
        ids.put("dynamicCancelTextIcon", R.drawable.nav_dynamic_cancel_bg_day);
        ids.put("dynamicCancelTextColor", R.color.nav_dynamic_cancel_text_day);
        ids.put("dynamicCloseImageIcon", R.drawable.nav_dynamic_close_day);
        SKIN = new SkinResolver(ids);
    }

    private DaySkin() {
    }

    /**
     * Always returns the same instance, so every caller shares the map behind it.
     */
    public static SkinResolver getSkin() {
        return SKIN;
    }
}
