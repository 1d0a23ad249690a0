/*
 * Contract for config actions; execute may throw any checked exception to its caller.
 */
package com.didi.sdk.business.api.config;

/** One action the config module runs for a page; getId() tells actions apart. */
public interface ConfigAction {
    void execute(String targetPage) throws Exception;

    int getId();
}
