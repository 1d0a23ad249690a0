/*
 * Gives each hybrid module subclass the container it was built with. The container is fixed for
 * the module's life, so its methods can reach the hosting activity.
 */
package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

/**
 * Base of the modules a hybrid page calls through its JS bridge; each keeps the container it
 * serves.
 */
public abstract class BaseHybridModule {
    protected final HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer container) {
        mHybridContainer = container;
    }
}
