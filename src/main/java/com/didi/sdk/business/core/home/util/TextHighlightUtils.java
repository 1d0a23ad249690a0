/*
 * Turns strings with brace markers into styled Android text. Each "{" opens and each "}" closes a
 * colored or small span, and newlines become line breaks. Public entry points first build an HTML
 * string with plain String.replace calls, then parse it with Html.fromHtml. The default-color
 * variants read the theme highlight color and pass it through normalizeColor first.
 */
package com.didi.sdk.business.core.home.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.ThemeService;

import java.util.List;

public final class TextHighlightUtils {
    private static final String openBrace = "{";
    private static final String closeBrace = "}";
    private static final String boldOpenTag = "<b>";
    private static final String boldCloseTag = "</b>";

    private static final String boldCloseSmallOpenTag = "</b><small><small><small>";
    private static final String smallCloseBoldOpenTag = "</small></small></small><b>";

    private TextHighlightUtils() {}

    /**
     * Counts null, whitespace-only text and the literal word "null" as blank; the styling methods
     * check this before touching the string.
     */
    public static boolean isBlank(final String src) {
        return (src == null) || (src.trim().length() <= 0) || ("null".equals(src));
    }

    public static String getString(final Context context, final int id) {
        return context.getString(id);
    }

    public static String getString(final Context context, final int id, final Object... args) {
        return context.getString(id, args);
    }

    public static boolean isEqual(String textA, String textB) {
        // Reference equality covers the both-null case; otherwise equals is called on whichever
        // side is non-null.
        return textA == textB ? true : (textA != null ? textA.equals(textB) : textB.equals(textA));
    }

    /**
     * Braces are replaced as literal strings, not matched as pairs, so "Pay {5} now" becomes "Pay
     * <font color='#46648C'>5</font> now" for that theme color. Unbalanced braces give unbalanced
     * tags.
     */
    public static String toColoredHtml(final String src) {
        if (!isBlank(src)) {
            String color = normalizeColor(ThemeService.getInstance().getHighlightColor());
            return src.replace(openBrace, "<font color='" + color + "'>").replace(closeBrace, "</font>").replace("\n", "<br>");
        } else {
            return src;
        }
    }

    private static String toColorHtml(final String src, final String color) {
        if (!isBlank(src)) {
            return src.replace(openBrace, "<font color='" + color + "'>").replace(closeBrace, "</font>").replace("\n", "<br>");
        } else {
            return src;
        }
    }

    private static String applyBoldColor(final String src, final String color) {
        if (!isBlank(src)) {
            return src.replace(openBrace, "<strong><font color='" + color + "'>").replace(closeBrace, "</font></strong>").replace("\n", "<br>");
        } else {
            return src;
        }
    }

    public static CharSequence highlightText(final String text, final String color) {
        return highlightText(text, color, false);
    }

    /**
     * Picks bold or plain markup, then Html.fromHtml parses it; the color is used as given,
     * without normalizeColor.
     */
    public static CharSequence highlightText(final String text, final String color, boolean isBold) {
        if (!isBlank(text)) {
            if (isBold) {
                return Html.fromHtml(applyBoldColor(text, color));
            } else {
                return Html.fromHtml(toColorHtml(text, color));
            }
        }
        // Blank input comes back unchanged, so null in gives null out.
        return text;
    }

    public static CharSequence highlightWithDefaultColor(final String text) {
        String color = normalizeColor(ThemeService.getInstance().getHighlightColor());
        return highlightText(text, color);
    }

    public static CharSequence highlightWithDefaultColor(final String text, boolean isBold) {
        String color = normalizeColor(ThemeService.getInstance().getHighlightColor());
        return highlightText(text, color, isBold);
    }

    // Drops the alpha part of "#AARRGGBB" colors; anything but "#RRGGBB" falls back to the default color.
    private static String normalizeColor(final String color) {
        String result = "#46648C";
        if (color.length() > 9 || color.length() < 7) {
            LogService.getInstance().logMessage("不合法的十六进制颜色值");
        }

        // A nine-character value such as "#FF46648C" loses its first pair: replaceFirst removes
        // the first match of characters 1-2, which for a hex value is that pair itself, giving
        // "#46648C". Length 8 falls back to the default without the log line above.
        if (color.length() == 9) {
            result = color.replaceFirst(color.substring(1, 3), "");
        } else if (color.length() == 7) {
            result = color;
        }
        return result;
    }

    public static CharSequence toBoldHtml(final String src) {
        if (!isBlank(src)) {
            return Html.fromHtml(toBoldMarkup(src));
        } else {
            return src;
        }
    }

    /**
     * Wraps the whole text in bold and switches each brace out of bold into three nested small
     * tags, so "Total {km}" becomes "<b>Total
     * </b><small><small><small>km</small></small></small><b></b>".
     */
    public static String toBoldMarkup(final String src) {
        if (!isBlank(src)) {
            String markup = boldOpenTag + src + boldCloseTag;
            return markup.replace(openBrace, boldCloseSmallOpenTag)
                    .replace(closeBrace, smallCloseBoldOpenTag);
        } else {
            return src;
        }
    }

    public static boolean isNotEmpty(List list) {
        return !(list == null || list.size() == 0);
    }

    /**
     * Returns [text before the first "{", text between it and the first "}"], dropping anything
     * after "}"; e.g. "a{bc}d" gives ["a", "bc"]. Empty or null input gives null.
     */
    public static String[] splitByBraces(String original) {
        if (TextUtils.isEmpty(original)) {
            return null;
        }
        String[] highlightArr = new String[2];

        int firstIndex = original.indexOf(openBrace);
        int lastIndex = original.indexOf(closeBrace);
        if (firstIndex != -1 && lastIndex != -1 && firstIndex < lastIndex) {
            highlightArr[0] = original.substring(0, firstIndex);
            highlightArr[1] = original.substring(firstIndex + 1, lastIndex);
        } else {
            // Without a brace pair in order, the first two characters become the prefix, so "abcd"
            // gives ["ab", "cd"]; a one-character string makes substring throw, which yields
            // [original, null].
            try {
                highlightArr[0] = original.substring(0, 2);
                highlightArr[1] = original.substring(2);
            } catch (Exception e) {
                highlightArr[0] = original;
                highlightArr[1] = null;
            }
        }
        return highlightArr;
    }
}
