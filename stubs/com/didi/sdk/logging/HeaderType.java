// Stand-in for the logging SDK's header type (outside code): which header a logger writes.
package com.didi.sdk.logging;

/** The kind of header a logger puts before its lines. */
public enum HeaderType {
}
