/*
 * Single-method callback through which a SearchResult is handed to the caller.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.search.SearchResult;

public interface SearchResultCallback {
    void onSearchResult(SearchResult searchResult);
}
