/*
 * Computes a centered scan rectangle by scaling fixed margin ratios to the given width and height.
 * The ratios come from a 428x270 window inside a 480x640 preview and are stored in static fields
 * on the first call.
 */
package com.didi.cardscan.hundredfiftyfourjoakgqnch;

import android.graphics.Rect;

/**
 * 扫描区域辅助类
 */
public class ScanRectHelper {

    private static final int PREVIEW_WIDTH = 480;
    private static final int SCAN_WIDTH = 428;
    private static final int SCAN_HEIGHT = 270;
    private static final int PREVIEW_HEIGHT = 640;
    private static float verticalMarginRatio;
    private static float horizontalMarginRatio;

    public static Rect getScanRect(int width, int height) {

        if (verticalMarginRatio == 0
                || horizontalMarginRatio == 0) {
            // (640 - 270) / 640 / 2
            verticalMarginRatio = 0.2890625F;
            // (480 - 428) / 480 / 2
            horizontalMarginRatio = 0.054166667F;
        }

        Rect rect = new Rect();
        int hMargin = (int) (horizontalMarginRatio * width);
        // The casts truncate. For example, 1080x1920 gives hMargin 58 and vMargin 555, so the rect
        // runs from 58,555 to 1022,1365.
        int vMargin = (int) (verticalMarginRatio * height);

        rect.left = hMargin;
        rect.top = vMargin;

        rect.right = width - hMargin;
        rect.bottom = height - vMargin;

        return rect;
    }
}
