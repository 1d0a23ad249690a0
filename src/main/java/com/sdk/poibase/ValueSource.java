/*
 * Read-only contract exposing a code, label and value as strings.
 */
package com.sdk.poibase;

public interface ValueSource {
    String getCode();

    String getLabel();

    String getValue();
}
