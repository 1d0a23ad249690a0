/*
 * Callback supplying a map whose keys and values are strings.
 */
package com.kf.universal.base.api.callback;

import java.util.HashMap;

public interface StringParamsProvider
{
    public HashMap<String, String> getStringParams();
}
