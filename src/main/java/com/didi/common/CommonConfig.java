/*
 * Constant application id and build flags for the common module, set to a release build.
 */
package com.didi.common;

public final class CommonConfig {
  public static final String APPLICATION_ID = "com.didi.common";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
