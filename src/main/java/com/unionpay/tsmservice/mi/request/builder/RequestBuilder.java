/*
 * Base class for request builders. It holds the params object that subclasses read in buildJson
 * and isValid. Separately from those, getJsonParams parses the raw JSON string that the params
 * object carries.
 */
package com.unionpay.tsmservice.mi.request.builder;

import android.text.TextUtils;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestBuilder {
	protected RequestParams params;

	public RequestBuilder(RequestParams params) {
		this.params = params;
	}

	public abstract JSONObject buildJson() throws JSONException;
	public abstract boolean isValid();

	public JSONObject getJsonParams() throws JSONException {
        if (params == null) {
            throw new IllegalArgumentException("target is null");
        }
        String jsonParam = params.getJsonParam();
        JSONObject jsonObject = new JSONObject();
        
        // A null or empty jsonParam yields an empty object rather than a parse error, while a
        // malformed non-empty string still throws JSONException.
        if (!TextUtils.isEmpty(jsonParam)) {
        	jsonObject = new JSONObject(jsonParam);
        }
        
        return jsonObject;
    }

	public RequestParams getParams() {
		return params;
	}
}
