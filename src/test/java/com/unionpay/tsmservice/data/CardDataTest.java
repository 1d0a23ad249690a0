/*
 * Checks the parcelable data classes by reflection and the two result-code mappers by fixed pairs
 * of input and output.
 */
package com.unionpay.tsmservice.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardDataTest {

    @Test
    public void eachDataClassParcelsThroughItsCreator() throws Exception {
        Class<?>[] types = {Amount.class, AppDetail.class, AppStatus.class, MessageDetail.class,
                NinePatchInfo.class, SeAppDetail.class, SeAppListItem.class, TransactionDetail.class,
                UpdateInfo.class, VirtualCardInfo.class};
        for (Class<?> type : types) {
            // Each class exposes a public static CREATOR whose class is named after the data class
            // with Creator appended, in the same package.
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
            assertEquals(type.getName() + "Creator", creator.getClass().getName());

            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable((Parcelable) type.getConstructor().newInstance(), 0);
            // Reading the trailing 42 back after the object proves the object reads exactly as
            // many bytes as it wrote.
            parcel.writeInt(42);
            parcel.setDataPosition(0);
            Object back = parcel.readParcelable(type.getClassLoader(), type);
            assertSame(type, back.getClass());
            assertEquals(42, parcel.readInt());
            parcel.recycle();

            Object[] array = creator.newArray(2);
            assertEquals(2, array.length);
            assertArrayEquals(new Object[2], array);
            // Reading from an empty parcel still returns an instance rather than failing.
            assertTrue(type.isInstance(creator.createFromParcel(Parcel.obtain())));
        }
    }

    @Test
    public void mapCodeSharesOutputsAndPrefixesUnknown() {
        // Several codes share one output, codes outside the table come back with a 1 in front, and
        // null or empty gives 00000.
        assertEquals("", ResultCodeMapper.mapCode("0000"));
        for (String code : new String[] {"10001", "10004", "10010", "10016"}) {
            assertEquals("00001", ResultCodeMapper.mapCode(code));
        }
        assertEquals("00033", ResultCodeMapper.mapCode("10027"));
        assertEquals("00046", ResultCodeMapper.mapCode("0045"));
        assertEquals("110099", ResultCodeMapper.mapCode("10099"));
        assertEquals("10", ResultCodeMapper.mapCode("0"));
        assertEquals("10001", ResultCodeMapper.mapCode("0001"));
        assertEquals("00000", ResultCodeMapper.mapCode(null));
        assertEquals("00000", ResultCodeMapper.mapCode(""));
    }

    @Test
    public void thirdPartyCodeMapping() {
        // The third_party_sdk_ prefix is matched in either case; codes outside the table get a 2
        // in front, an empty code gives 20000 and 000000 gives an empty string.
        assertEquals("20000", ResultCodeMapper.mapThirdPartyCode(""));
        assertEquals("", ResultCodeMapper.mapThirdPartyCode("000000"));
        assertEquals("20001", ResultCodeMapper.mapThirdPartyCode("third_party_sdk_0001"));
        assertEquals("20044", ResultCodeMapper.mapThirdPartyCode("THIRD_PARTY_SDK_0002"));
        assertEquals("20045", ResultCodeMapper.mapThirdPartyCode("THIRD_PARTY_SDK_0003"));
        assertEquals("21234", ResultCodeMapper.mapThirdPartyCode("1234"));
    }
}
