/*
 * Checks two helpers on an xxhdpi screen, where one dp is three pixels: ScanRectHelper's centred
 * scan rectangle, and DisplayUtils' dp conversion and status bar height lookup.
 */
package com.didi.cardscan.hundredfiftyfourjoakgqnch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class ScanRectHelperTest {

    @Test
    public void scanRectCutsMarginsFromEachSide() {
        // For a 1080 by 1920 screen the rectangle keeps 58 px on the left and right (1080 − 1022)
        // and 555 px above and below (1920 − 1365), which leaves 964 by 810.
        assertEquals(new Rect(58, 555, 1022, 1365), ScanRectHelper.getScanRect(1080, 1920));
    }

    @Test
    public void displayUtilsUseScreenDensity() throws Exception {
        Field density = DisplayUtils.class.getDeclaredField("density");
        density.setAccessible(true);
        // The static density is zeroed before the calls. The expected 75 can then only come from
        // this context's density of 3, not from a value left by another test.
        density.setFloat(null, 0f);
        Context context = RuntimeEnvironment.getApplication();

        assertEquals(75, DisplayUtils.dp2px(context, 25));
        // 1.5 dp is 4.5 px, which the conversion rounds up to 5.
        assertEquals(5, DisplayUtils.dp2px(context, 1.5f));
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = DisplayUtils.getStatusBarHeight(context);
        assertTrue(height > 0);
        assertEquals(context.getResources().getDimensionPixelSize(id), height);
    }
}
