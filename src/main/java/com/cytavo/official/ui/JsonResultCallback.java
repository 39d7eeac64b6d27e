/*
 * Network callback that maps a parsed response code to a message for the job info activity's
 * handler. Code 0 posts 1005, and codes 100 and -100 are passed on as the same what value. Any
 * other code posts 1006, and no network or an error posts 1004.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class JsonResultCallback implements ResultCallback {

	final LbsJobInfoActivity activity;

	JsonResultCallback(LbsJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String response) {
		AppLogger.logVerbose("json", "json=" + response);
		ResponseBean reb = JsonUtil.parseResponseBean(response);
		// A response that JsonUtil cannot parse gives null, so no message is posted and the
		// activity gets no reply.
		if (reb != null) {
			if (reb.getCode() == 0) {
				Message msg = activity.handler.obtainMessage();
				msg.what = 1005;
				activity.handler.sendMessage(msg);
			} else if (reb.getCode() == 100) {
				Message msg = activity.handler.obtainMessage();
				msg.what = 100;
				activity.handler.sendMessage(msg);
			} else if (reb.getCode() == -100) {
				Message msg = activity.handler.obtainMessage();
				msg.what = -100;
				activity.handler.sendMessage(msg);
			} else {
				// Example: a code of 3 matches no earlier branch and posts 1006.
				Message msg = activity.handler.obtainMessage();
				msg.what = 1006;
				activity.handler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onNoNetwork() {
		activity.handler.obtainMessage(1004).sendToTarget();
	}

	@Override
	public void onError(RequestException e) {
		activity.handler.obtainMessage(1004).sendToTarget();
	}
}
