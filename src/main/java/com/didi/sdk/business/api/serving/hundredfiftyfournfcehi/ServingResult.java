package com.didi.sdk.business.api.serving.hundredfiftyfournfcehi;

/**
 * The result for service operation.
 *
 */
public interface ServingResult {
    /**
     * OK and FAILED occupy separate bits, 1 and 2; NONE is 0.
     */
    int RESULT_NONE = 0;
    int RESULT_OK = 1;
    int RESULT_FAILED = 1 << 1;
}

// EOF
