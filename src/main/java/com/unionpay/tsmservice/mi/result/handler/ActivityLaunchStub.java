/*
 * Receives a remote result and either starts an activity described in the result or forwards the
 * result to the caller's ResultCallback. A startActivity value of exactly 1 selects the launch
 * path, and then the callback gets nothing. Errors always go straight to the callback.
 */
package com.unionpay.tsmservice.mi.result.handler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.unionpay.tsmservice.mi.CallbackStub;
import com.unionpay.tsmservice.mi.ResultCallback;

class ActivityLaunchStub extends CallbackStub {
    private final Context context;
    private final ResultCallback callback;

    ActivityLaunchStub(ResultCallback callback, Context context) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(Bundle data) throws RemoteException {
        // A missing key reads as -1, so an absent key and any value other than 1 both forward to
        // the callback.
        int startActivity = data.getInt("startActivity", -1);
        if (startActivity == 1) {
            /* The result asks for an activity to be started instead of being forwarded */
            String packageName = data.getString("activityPackageName", "");
            String activityPath = data.getString("activityPath", "");
            int flag = data.getInt("startActivityFlag", -1);
            // If the context is null or either name is empty, nothing is launched and the callback
            // is still not called.
            if (context != null && !TextUtils.isEmpty(packageName)
                    && !TextUtils.isEmpty(activityPath)) {
                ComponentName activityName = new ComponentName(packageName,
                        activityPath);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Only these two values go into the launched intent's extras.
                bundle.putString("packageName", data.getString("packageName"));
                bundle.putString("encryptData", data.getString("encryptData"));
                intent.putExtras(bundle);
                // -1 means no flags were supplied, so the intent keeps its default flags.
                if (flag != -1) {
                    intent.setFlags(flag);
                }
                intent.setComponent(activityName);
                context.startActivity(intent);
            }
        } else {
            if (callback != null) {
                callback.onResult(data);
            }
        }
    }

    @Override
    public void onError(String errorCode, String errorDesc) throws RemoteException {
        if (callback != null) {
            callback.onError(errorCode, errorDesc);
        }
    }
}
