/*
 * Registers the host app's providers in static holders. register(ParamsProvider) stores a wrapper
 * in ParamsProviderHolder, and register(InfoProvider) passes its provider straight to
 * InfoProviderHolder. The wrapper builds a new parameter map on each call, putting the token first
 * and then copying the app's parameters over it. The single instance comes from InstanceCache.
 */
package com.kf.universal.base.param;

import android.content.Context;

import com.kf.universal.base.holder.InfoProviderHolder;
import com.kf.universal.base.holder.ParamsProviderHolder;
import com.kf.universal.base.api.callback.InfoProvider;
import com.kf.universal.base.api.callback.ParamsProvider;
import com.kf.universal.base.singleton.InstanceCache;

import java.util.HashMap;

public class ParamRegistry {

    private ParamRegistry() {
    }

    /**
     * Private constructor, so the instance comes only from InstanceCache.
     */
    public static ParamRegistry getInstance() {
        return InstanceCache.get(ParamRegistry.class);
    }

    public void register(final ParamsProvider provider) {
        // The wrapped provider may be null; the map then holds only token with an empty-string
        // value.
        ParamsProviderHolder.set(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> map = new HashMap<>();
                // token是必须的
                map.put("token", getToken(context));
                // 加上其他的参数
                HashMap<String, Object> params = provider == null ? null : provider.getParams(context);
                if (params != null) {
                    // putAll runs after token is set, so an app map with its own token key wins:
                    // getParams returning token "a" overrides "b" from getToken.
                    map.putAll(params);
                }
                return map;
            }

            @Override
            public String getToken(Context context) {
                // Returns an empty string rather than null when no provider was registered.
                return provider == null ? "" : provider.getToken(context);
            }
        });
    }

    public void register(InfoProvider provider) {
        InfoProviderHolder.setProvider(provider);
    }
}
