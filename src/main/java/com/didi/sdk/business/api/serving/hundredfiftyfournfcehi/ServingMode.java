package com.didi.sdk.business.api.serving.hundredfiftyfournfcehi;

/**
 * The service mode.
 */
public interface ServingMode {
    /**
     * MODE_NONE is 0, so an unset int field reads as no mode.
     */
    int MODE_NONE = 0;
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;
}

// EOF
