/*
 * Reads the public request params from whatever ParamsProvider ParamsProviderHolder holds, and
 * never returns null.
 */
package com.didi.payment.base.utils;

import android.content.Context;

import com.kf.universal.base.api.callback.ParamsProvider;
import com.kf.universal.base.holder.ParamsProviderHolder;

import java.util.HashMap;
import java.util.Map;

public class PayBaseParamUtil {

    /**
     * The public params (token, uid, city_id, ...) of the provider the app registered through
     * ParamRegistry; empty while none is registered.
     */
    public static Map<String, Object> getPublicParams(Context context) {
        ParamsProvider provider = ParamsProviderHolder.get();
        Map<String, Object> params = provider == null ? null : provider.getParams(context);
        // A missing provider and a provider that returns null both yield a fresh empty HashMap.
        // Otherwise the provider's map is returned as is, with no copy made here.
        return params == null ? new HashMap<String, Object>() : params;
    }
}
