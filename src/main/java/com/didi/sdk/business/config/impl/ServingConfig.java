/*
 * Registers, through the service-provider annotation, a config action with a fixed id of 22. When
 * executed it ignores the target page and asks the hub's config service to refresh with a null
 * listener.
 */
package com.didi.sdk.business.config.impl;

import com.didi.sdk.business.api.ServiceHub;
import com.didi.sdk.business.api.config.ConfigAction;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = ConfigAction.class)
public final class ServingConfig implements ConfigAction {
    @Override
    public void execute(String targetPage) throws Exception {
        // no listener
        ServiceHub.getInstance().getConfigService()
                .refresh(null);

    }

    @Override
    public int getId() {
        return 22;
    }
}

// EOF
