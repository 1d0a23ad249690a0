/*
 * Integer error codes; errorCanceled is the only negative value, and errorServiceBusy shares 2011
 * with ServiceType.typeCode2011.
 */
package com.didi.sdk.business.api.serving.hundredfiftyfournfcehi;

/**
 * The stand error codes.
 */
public interface ServingErrorCodes {
    int errorRetry = 1;

    int errorTimeout = 2;

    int errorCanceled = -2;

    int errorNotFound = 4;
    int errorInvalidState = 1025;

    int errorServiceBusy = 2011;
}

// EOF
