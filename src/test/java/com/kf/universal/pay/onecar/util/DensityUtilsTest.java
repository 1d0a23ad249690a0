/*
 * Checks the density helpers at hdpi, where one dp is 1.5 px, and the string that scrolling
 * numbers start from.
 */
package com.kf.universal.pay.onecar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class DensityUtilsTest {

    @Test
    public void dpToPxRoundsAtDensity() {
        assertEquals(1.5f, DensityUtilsKt.getDensity(), 0f);
        // 3 dp × 1.5 = 4.5, which rounds up to 5; the float variant is expected to round to 5.0 as
        // well.
        assertEquals(5, DensityUtilsKt.dpToPx(3));
        assertEquals(5.0f, DensityUtilsKt.dpToPxFloat(3), 0f);
        assertEquals(0, DensityUtilsKt.dpToPx(0));
        assertEquals(0f, DensityUtilsKt.dpToPxFloat(0), 0f);
    }

    @Test
    public void initScrollNumStrShiftsEachDigit() {
        // Each digit moves down by one, with 0 wrapping to 9, and the dot stays, so "10.05"
        // becomes "09.94". A trailing dot is dropped. An empty string, or an empty part before the
        // dot, throws NumberFormatException.
        assertEquals("09.94", DensityUtilsKt.getInitScrollNumStr("10.05"));
        assertEquals("09", DensityUtilsKt.getInitScrollNumStr("10."));
        assertThrows(NumberFormatException.class, () -> DensityUtilsKt.getInitScrollNumStr(""));
        assertThrows(NumberFormatException.class, () -> DensityUtilsKt.getInitScrollNumStr(".5"));
    }
}
