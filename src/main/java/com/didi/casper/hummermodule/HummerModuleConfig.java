/*
 * Constant application id and build flags for the hummer module, marking a release build with
 * debug disabled.
 */
package com.didi.casper.hummermodule;

public final class HummerModuleConfig {
  public static final String APPLICATION_ID = "com.didi.casper.hummermodule";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
