package com.didi.sdk.business.core.home.util;

import com.didi.sdk.tools.utils.HighlightUtils;

public final class TextColorUtils {
    public static final String defaultColor = "#46648C";

    private TextColorUtils() {}

    /**
     * This always uses defaultColor, never the theme's highlight color.
     */
    public static CharSequence toColoredText(final String src) {
        return HighlightUtils.highlight(src, defaultColor);
    }
}
