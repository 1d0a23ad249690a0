/*
 * Text helpers: emptiness and equality checks, resource lookups, and conversion of strings with
 * brace markers into Spanned HTML. The colorize methods and toBoldHtml replace every '{' and '}'
 * with opening and closing tags, and Html.fromHtml then builds the styled text. The colorize
 * methods use a font color, or strong plus a font color, and also turn newlines into <br>.
 * toBoldHtml switches out of bold into nested small. Theme colors come from ThemeService through
 * normalizeColor, which strips the alpha pair from nine-character values.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.ThemeService;

import java.util.List;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        // Empty means null, whitespace-only, or exactly "null"; the "null" test is untrimmed and
        // case-sensitive, so " null" and "NULL" count as non-empty.
        return (str == null || str.trim().length() <= 0 || "null".equals(str));
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getString(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    public static boolean isEqual(String value1, String value2) {
        // Same reference, including both null, is equal; if only value1 is null,
        // value2.equals(null) gives false.
        if (value1 == value2) {
            return true;
        }

        return (value1 != null ? value1.equals(value2) : value2.equals(value1));
    }

    private static final String PLACEHOLDER_CLOSE = "}";

    private static final String PLACEHOLDER_OPEN = "{";

    private static final String BOLD_OPEN = "<b>";

    private static final String BOLD_CLOSE = "</b>";

    private static final String BOLD_CLOSE_SMALL_OPEN = "</b><small><small><small>";

    private static final String SMALL_CLOSE_BOLD_OPEN = "</small></small></small><b>";

    public static String colorizeWithDefault(String input) {
        if (!isEmpty(input)) {
            final String badgeColor = normalizeColor(ThemeService.getInstance().getHighlightColor());
            // Every '{' and '}' is replaced, so "a{b}c{d}" yields two font spans; unmatched braces
            // yield unmatched tags.
            input = input.replace(PLACEHOLDER_OPEN, "<font color='" + badgeColor + "'>").replace(PLACEHOLDER_CLOSE, "</font>").replace("\n",
                    "<br>");
        }
        return input;
    }

    private static String colorizeHtml(String html, String color) {
        if (!isEmpty(html)) {
            html = html.replace(PLACEHOLDER_OPEN, "<font color='" + color + "'>").replace(PLACEHOLDER_CLOSE, "</font>").replace("\n", "<br>");
        }
        return html;
    }

    private static String colorizeStrongHtml(String html, String color) {
        if (!isEmpty(html)) {
            html = html.replace(PLACEHOLDER_OPEN, "<strong><font color='" + color + "'>").replace(PLACEHOLDER_CLOSE, "</font></strong>")
                    .replace("\n", "<br>");
        }
        return html;
    }

    public static CharSequence toSpanned(String html, String color, boolean isHighlight) {
        // Empty input, null included, is returned as is, without HTML parsing.
        if (isEmpty(html)) {
            return html;
        }

        if (isHighlight) {
            return Html.fromHtml(colorizeStrongHtml(html, color));
        } else {
            return Html.fromHtml(colorizeHtml(html, color));
        }

    }

    public static CharSequence toSpanned(String html, String color) {
        return toSpanned(html, color, false);
    }

    public static CharSequence toSpanned(String html) {
        return toSpanned(html, normalizeColor(ThemeService.getInstance().getHighlightColor()));
    }

    public static CharSequence toSpanned(String html, boolean isHighlight) {
        return toSpanned(html, normalizeColor(ThemeService.getInstance().getHighlightColor()), isHighlight);
    }

    private static String normalizeColor(String rawColor) {
        // Example: "#FF46648C" has length 9, and its first occurrence of "FF" is at index 1 right
        // after '#', so the result is "#46648C". Length 7 passes through unchanged. Lengths under
        // 7 or over 9 return the fixed fallback.
        if (rawColor.length() < 7 || rawColor.length() > 9) {
            LogService.getInstance().logMessage("不合法的十六进制颜色值");
            return "#46648C";
        } else if (rawColor.length() == 9) {
            return rawColor.replaceFirst(rawColor.substring(1, 3), "");
        } else if (rawColor.length() == 7) {
            return rawColor;
        }
        // Reached only for length 8, which also gets the fallback but without the log message.
        return "#46648C";
    }

    public static CharSequence boldToSpanned(String html) {
        if (isEmpty(html)) {
            return html;
        }

        return Html.fromHtml(toBoldHtml(html));
    }

    public static String toBoldHtml(String str) {
        if (isEmpty(str)) {
            return str;
        }
        // Brace content leaves bold and is shrunk three levels, e.g. "Total {5} min" becomes
        // "<b>Total </b><small><small><small>5</small></small></small><b> min</b>".
        return (BOLD_OPEN + str + BOLD_CLOSE).replace(PLACEHOLDER_OPEN, BOLD_CLOSE_SMALL_OPEN).replace(PLACEHOLDER_CLOSE, SMALL_CLOSE_BOLD_OPEN);
    }

    public static boolean isNotEmpty(List list) {
        // Takes a raw List and returns true only for a non-null list with at least one element.
        if (list == null || list.size() == 0) {
            return false;
        }
        return true;
    }

    public static String[] splitByBraces(String input) {
        // TextUtils.isEmpty rejects only null and "", so whitespace-only input is still split.
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        String[] result = new String[2];
        int index1 = input.indexOf(PLACEHOLDER_OPEN);
        int index2 = input.indexOf(PLACEHOLDER_CLOSE);
        // Uses the first '{' and first '}'. "Pay {20} now" gives ["Pay ", "20"], and the text
        // after '}' is dropped.
        if (index1 != -1 && index2 != -1 && index1 < index2) {
            result[0] = input.substring(0, index1);
            result[1] = input.substring(index1 + 1, index2);
        } else {
            // Without an ordered brace pair the split falls back to the first two characters and
            // the rest: "12km" gives ["12", "km"]. Input shorter than two characters makes
            // substring throw, so "a" gives ["a", null].
            try {
                result[0] = input.substring(0, 2);
                result[1] = input.substring(2);
            } catch (Exception e) {
                result[0] = input;
                result[1] = null;
            }
        }
        return result;
    }
}
