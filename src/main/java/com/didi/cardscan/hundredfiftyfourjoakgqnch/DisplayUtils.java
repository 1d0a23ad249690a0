/*
 * Converts dp to pixels with a display density that is read once and cached. It also reads the
 * system status bar height, falling back to 25dp converted the same way when that dimension is
 * missing or cannot be loaded.
 */
package com.didi.cardscan.hundredfiftyfourjoakgqnch;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕工具类
 */
public class DisplayUtils {

    private static float density;

    /**
     *  获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId <= 0) {
            // 获取不到状态条高度，取该设备的默认值
           return dp2px(context, 25);
        }
        try {
            // 有的设备获取不到
            result = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Resources.NotFoundException e) {
            result = dp2px(context, 25f);
        }

        return result;
    }

    public static float getDensity(Context context) {
        if (density <= 0){
            density = context.getResources().getDisplayMetrics().density;
        }
        return density;
    }
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, density 2.75 and
        // 25dp give 68.75 + 0.5 = 69.25, which becomes 69.
        return (int) (getDensity(context) * dp + 0.5);
    }
}
