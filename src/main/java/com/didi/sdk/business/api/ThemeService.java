/*
 * Process-wide holder of the highlight colour string. It starts at a built-in default, and
 * setHighlightColor replaces it for all threads through the volatile field without checking the
 * format.
 */
package com.didi.sdk.business.api;

/** The app's theme values that text helpers colour with. */
public final class ThemeService {
    private static final ThemeService INSTANCE = new ThemeService();

    private volatile String highlightColor = "#FF7F41";

    private ThemeService() {
    }

    public static ThemeService getInstance() {
        return INSTANCE;
    }

    /** Highlight colour as #RRGGBB (or #AARRGGBB). */
    public String getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
    }
}
