/*
 * Hands the result bundle on unchanged, wrapping the callback in ActivityLaunchStub so that a
 * result can start an activity instead of reaching the callback.
 */
package com.unionpay.tsmservice.mi.result.handler;

import android.content.Context;
import android.os.Bundle;

import com.unionpay.tsmservice.mi.ResultCallback;

public class PassthroughResultHandler extends ResultHandler {

	public PassthroughResultHandler(int requestType,
			ResultCallback callback, Context context) {
		super(requestType, new ActivityLaunchStub(callback, context));
	}

	@Override
	protected Bundle parseResult(Bundle data) {
		return data;
	}

}
