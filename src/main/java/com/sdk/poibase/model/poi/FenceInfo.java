/*
 * Serializable type with no fields; only its serialVersionUID is fixed.
 */
package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * The fence a recommended POI belongs to.
 */
public class FenceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
