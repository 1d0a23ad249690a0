/*
 * Parses the JSON string stored under "result" into a QueryVendorPayStatusForAddingCardResult and
 * returns the same bundle carrying the parsed object.
 */
package com.unionpay.tsmservice.mi.result.handler;

import android.os.Bundle;

import com.unionpay.tsmservice.mi.ResultCallback;
import com.unionpay.tsmservice.mi.result.QueryVendorPayStatusForAddingCardResult;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryVendorPayStatusForAddingCardResultHandler extends
        ResultHandler {
    public QueryVendorPayStatusForAddingCardResultHandler(
            int requestType, ResultCallback callback) {
        super(requestType, callback);
    }

    @Override
    protected Bundle parseResult(Bundle data)
            throws JSONException {
        String respone = data.getString("result");
        JSONObject jsonObj = new JSONObject(respone);

        QueryVendorPayStatusForAddingCardResult result = new QueryVendorPayStatusForAddingCardResult();
        result.parseJson(jsonObj);
        // The incoming bundle is changed in place: errorCode becomes "10000", and the parsed
        // Parcelable replaces the JSON string because both use the "result" key.
        data.putString("errorCode", "10000");
        data.putParcelable("result", result);
        return data;
    }
}
