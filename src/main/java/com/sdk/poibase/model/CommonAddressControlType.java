/*
 * Serializable model with no fields; its serialVersionUID is pinned so serialized instances stay
 * compatible.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * How the common addresses (home, company) are offered on the selection page.
 */
public class CommonAddressControlType implements Serializable {
    private static final long serialVersionUID = 1L;
}
