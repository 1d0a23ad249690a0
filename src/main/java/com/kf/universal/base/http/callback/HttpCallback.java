/*
 * Turns a raw RPC callback into a typed PayServiceCallback. onSuccess hands a BaseResponse to
 * handleResponse, which checks errno, parses data into responseClass and reports either the object
 * or an Error. Transport failures, a null parse result and any exception all become an Error with
 * code -1 and the localized network-failure text. With a null callback, results are only logged.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.hundredfiftyfoureiiogct;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements hundredfiftyfoureiiogct.hundredfiftyfournfcehi_2 {

    private static final String LOG_TAG = "HttpCallback";
    // 请求标签，主要用于做LOG跟踪
    private String requestTag = "";

    private final PayServiceCallback<T> callback;
    private final Context context;
    private final Class<T> responseClass;

    /**
     * The callback may be null, and every report path checks for it.
     */
    public HttpCallback(Context context, Class<T> responseClass, PayServiceCallback<T> callback) {
        this.responseClass = responseClass;
        this.context = context;
        this.callback = callback;
    }

    public void handleResponse(BaseResponse response) {
        try {
            // errno 0 is success; any other code is passed on unchanged with errmsg.
            if (response.errno == 0) {
                // A null data field still goes through parsing as "{}" instead of skipping the
                // callback.
                String json = "{}";
                if (response.data != null) {
                    json = response.data.toString();
                }
                LogUtil.d(LOG_TAG, "success [" + requestTag + "] : " + json);
                if (callback != null) {
                    T data = JsonUtil.objectFromJson(json, responseClass);
                    // A null parse result counts as a failure, not as an empty success.
                    if (data != null) {
                        callback.onSuccess(data);
                    } else {
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(LOG_TAG, "fail [" + requestTag + "] : " + response.errno + " - " + response.errmsg);
                if (callback != null) {
                    callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            // Catches anything thrown in the try block, including a null response or an exception
            // from the listener's own onSuccess.
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException outside handleResponse's catch if the RPC layer
        // delivers any other type.
        handleResponse((BaseResponse) o);
    }

    @Override
    public void onFailure(IOException e) {
        // The listener gets only the generic -1 error; the IOException message goes only to the
        // log.
        LogUtil.d(LOG_TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
