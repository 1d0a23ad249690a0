/*
 * Constant application id and build flags for the core module, set to a release build with debug
 * off.
 */
package com.didi.casper.core;

public final class CasperCoreConfig {
  public static final String APPLICATION_ID = "com.didi.casper.core";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
