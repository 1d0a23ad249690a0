/*
 * Highlights brace-marked text in the fixed color #46648C through
 * TextHighlightUtils.highlightText, without bold and without color normalizing.
 */
package com.didi.sdk.business.core.home.util;


public final class TextColorUtils {
    public static final String defaultColor = "#46648C";

    private TextColorUtils() {}

    public static CharSequence toColoredText(final String src) {
        return TextHighlightUtils.highlightText(src, defaultColor);
    }
}
