/*
 * Field-less Serializable model; the pinned serialVersionUID keeps serialized forms compatible.
 */
package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * The station shown on the confirm page.
 */
public class StationInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
