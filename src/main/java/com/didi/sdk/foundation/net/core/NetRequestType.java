/*
 * The two methods a NetRequest can carry; its Builder starts from GET.
 */
package com.didi.sdk.foundation.net.core;

/** HTTP method of a {@link com.didi.sdk.foundation.net.NetRequest}. */
public enum NetRequestType {
    GET,
    POST
}
