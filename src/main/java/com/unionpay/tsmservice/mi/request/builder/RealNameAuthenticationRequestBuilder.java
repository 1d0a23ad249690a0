/*
 * Serializes real-name authentication parameters into a flat JSON object under eleven fixed keys,
 * and accepts the request only when two of those fields are present. Both buildJson and isValid
 * cast the inherited params to RealNameAuthenticationRequestParams, so a params object of any
 * other type fails with ClassCastException.
 */
package com.unionpay.tsmservice.mi.request.builder;

import android.text.TextUtils;

import com.unionpay.tsmservice.mi.request.RealNameAuthenticationRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAuthenticationRequestBuilder extends RequestBuilder {
    public RealNameAuthenticationRequestBuilder(
            RealNameAuthenticationRequestParams params) {
        super(params);
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        // With org.json, putting a null value removes the key instead of writing JSON null, so any
        // getter returning null leaves its key out of the body.
        jsonObj.put("userName",
                ((RealNameAuthenticationRequestParams) params).getUserName());
        jsonObj.put("merchantId",
                ((RealNameAuthenticationRequestParams) params).getMerchantId());
        jsonObj.put("walletPhoneNo",
                ((RealNameAuthenticationRequestParams) params).getWalletPhoneNo());
        jsonObj.put("simNum",
                ((RealNameAuthenticationRequestParams) params).getSimNum());
        jsonObj.put("simNo",
                ((RealNameAuthenticationRequestParams) params).getSimNo());
        jsonObj.put("simNo2",
                ((RealNameAuthenticationRequestParams) params).getSimNo2());
        jsonObj.put("rootFlag",
                ((RealNameAuthenticationRequestParams) params).getRootFlag());
        jsonObj.put("sessionId",
                ((RealNameAuthenticationRequestParams) params).getSessionId());
        jsonObj.put("scene",
                ((RealNameAuthenticationRequestParams) params).getScene());
        jsonObj.put("userRealName",
                ((RealNameAuthenticationRequestParams) params).getUserRealName());
        jsonObj.put("userIDCard",
                ((RealNameAuthenticationRequestParams) params).getUserIDCard());

        return jsonObj;
    }

    @Override
    public boolean isValid() {
        // Only merchantId and userName are required, and TextUtils.isEmpty counts both null and ""
        // as missing; every other field may be absent.
        return !TextUtils.isEmpty(((RealNameAuthenticationRequestParams) params)
                .getMerchantId())
                && !TextUtils.isEmpty(((RealNameAuthenticationRequestParams) params)
                        .getUserName());
    }
}
