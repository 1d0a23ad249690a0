/*
 * Callback that is handed a HybridRegistry to register against.
 */
package com.kf.universal.base.api.callback;

/**
 * hybrid register callback
 * */
public interface HybridRegistrar {

    void register(com.kf.universal.base.web.HybridRegistry handler);
}
