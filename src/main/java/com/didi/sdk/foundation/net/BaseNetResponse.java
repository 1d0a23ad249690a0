/*
 * The fields are public and errno defaults to 0, so a body that lacks errno reads as success. The
 * no-argument constructor lets parsers and subclasses create an instance.
 */
package com.didi.sdk.foundation.net;

/**
 * Common head of every server response: errno 0 is success, anything else an error with errmsg.
 * Response classes extend it with their data.
 */
public class BaseNetResponse {
    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
