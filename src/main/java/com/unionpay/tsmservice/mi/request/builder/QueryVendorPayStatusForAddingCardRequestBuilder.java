/*
 * Turns query-vendor-pay-status parameters into a request body that is always an empty JSON
 * object, so only whether a params object exists matters.
 */
package com.unionpay.tsmservice.mi.request.builder;

import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusForAddingCardRequestParams;

import org.json.JSONObject;

public class QueryVendorPayStatusForAddingCardRequestBuilder extends
        RequestBuilder {
    public QueryVendorPayStatusForAddingCardRequestBuilder(
            QueryVendorPayStatusForAddingCardRequestParams params) {
        super(params);
    }

    @Override
    public JSONObject buildJson() {
        return new JSONObject();
    }

    @Override
    public boolean isValid() {
        // Any non-null params passes, since none of its fields are read here or in buildJson.
        return params != null;
    }
}
