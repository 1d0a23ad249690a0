package com.kf.universal.base.web;

/**
 * What a {@link com.kf.universal.base.api.callback.HybridRegistrar} registers its hybrid modules
 * against.
 */
public interface HybridRegistry {
}
