/*
 * Four map engine choices; the enum holds no per-vendor data or logic.
 */
package com.didi.common.map;

/**
 * The map engines a page can run on. DMAP_ONLY asks for the own map with no fallback to another
 * vendor.
 */
public enum MapVendor {
    GOOGLE,
    DIDI,
    TENCENT,
    DMAP_ONLY
}
