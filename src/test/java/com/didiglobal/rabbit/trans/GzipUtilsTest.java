/*
 * Checks gzip round trips: compressed output must start with the gzip magic bytes 0x1f 0x8b and
 * decompress back to the exact input. Null maps to null in both directions. Plain bytes given to
 * decompress must raise IOException rather than come back unchanged.
 */
package com.didiglobal.rabbit.trans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GzipUtilsTest {

    @Test
    public void roundTripAndNonGzipInput() throws IOException {
        // Forty bytes of text repeated 50 times gives a 2000-byte input.
        byte[] data = "position log line 1\nposition log line 2\n".repeat(50).getBytes(StandardCharsets.UTF_8);
        byte[] packed = GzipUtils.compress(data);
        assertArrayEquals(new byte[] {(byte) 0x1f, (byte) 0x8b}, new byte[] {packed[0], packed[1]});
        assertArrayEquals(data, GzipUtils.decompress(packed));
        assertNull(GzipUtils.compress(null));
        assertNull(GzipUtils.decompress(null));
        try {
            GzipUtils.decompress(data);
            fail();
        } catch (IOException expected) {
        }
    }
}
