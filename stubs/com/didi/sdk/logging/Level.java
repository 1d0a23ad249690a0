// Stand-in for the logging SDK's log level (outside code).
package com.didi.sdk.logging;

/** How serious a log line is. */
public enum Level {
    INFO,
    WARN,
    ERROR
}
