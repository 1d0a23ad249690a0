/*
 * Carries no fields, but being Serializable with a pinned serialVersionUID it can still go into a
 * Bundle or Intent.
 */
package com.sdk.poibase.model.search;

import java.io.Serializable;

/**
 * The result of one POI search, handed to a SearchResultCallback.
 */
public class SearchResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
