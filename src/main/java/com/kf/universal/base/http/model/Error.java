/*
 * An immutable pair of code and message. Wherever this class is imported, it shadows
 * java.lang.Error.
 */
package com.kf.universal.base.http.model;

/**
 * A failed pay request: the server's errno and errmsg, or -1 and a local message.
 */
public class Error {
    public final int code;
    public final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
