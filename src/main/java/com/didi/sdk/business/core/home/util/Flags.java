/*
 * Integer flag constants; 0x401 sets both bit 0x400 and bit 0x1.
 */
package com.didi.sdk.business.core.home.util;

public interface Flags {
    int flagFour = 0x4;
    int flagOne = 0x1;
    int flagOneZeroTwoFive = 0x401;
    int flagTwo = 0x2;
}
