/*
 * Network callback that turns a confirmation request into messages for the job info activity's
 * handler. It posts 1001 when the request starts and 1000 when it finishes. On success it parses
 * the JSON body and posts 1010 when the result field is exactly the string true, and 1011 for any
 * other value.
 */
package com.cytavo.official.ui;

import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmResultCallback implements ResultCallback {

	final LbsJobInfoActivity activity;

	ConfirmResultCallback(LbsJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		AppLogger.logVerbose("json", response);
		try {
			JSONObject obj = NBSJSONObjectInstrumentation.init(response);
			String result = obj.getString("result");
			if (!TextUtil.isBlank(result) && result.equals("true")) {
				activity.handler.sendEmptyMessage(1010);
			} else {
				activity.handler.sendEmptyMessage(1011);
			}
		} catch (JSONException e) {
			// A body that is not valid JSON, or that has no result field, posts nothing and only
			// saves the exception to the crash log.
			CrashHandler.saveCrashLog(e);
		}
	}

	@Override
	public void onStart() {
		activity.handler.sendEmptyMessage(1001);
	}

	@Override
	public void onFinish() {
		activity.handler.sendEmptyMessage(1000);
	}

	@Override
	public void onNoNetwork() {
		onDone();
	}

	@Override
	public void onError(RequestException e) {
		onDone();
	}

	private void onDone() {

	}
}
