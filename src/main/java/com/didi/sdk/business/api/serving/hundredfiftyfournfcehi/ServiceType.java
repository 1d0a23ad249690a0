/*
 * Integer codes for business types; the values are not contiguous and run from 1 up to 2011.
 */
package com.didi.sdk.business.api.serving.hundredfiftyfournfcehi;

/**
 * 业务类型
 */
public interface ServiceType {
    int typeCode1 = 1;
    int typeCode2 = 2;
    int typeCode4 = 4;
    int typeCode5 = 5;
    int typeCode7 = 7;
    int typeCode8 = 8;
    int typeCode11 = 11;
    int typeCode12 = 12;
    int typeCode2011 = 2011;
}

// EOF
