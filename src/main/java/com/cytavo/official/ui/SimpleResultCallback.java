/*
 * Network callback that posts 1008 to the job info activity's handler when the response parses
 * with code 0, and 1009 otherwise. No network or an error posts 1004.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class SimpleResultCallback implements ResultCallback {

	final LbsJobInfoActivity activity;

	private boolean hasSent;

	SimpleResultCallback(LbsJobInfoActivity activity) {
		this.activity = activity;
		hasSent = false;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String response) {
		ResponseBean reb = JsonUtil.parseResponseBean(response);
		// Unlike JsonResultCallback, a null parse result counts as failure here, so onSuccess
		// always posts either 1008 or 1009.
		if (reb != null && reb.getCode() == 0) {
			activity.handler.sendEmptyMessage(1008);
		} else {
			Message msg = activity.handler.obtainMessage();
			msg.what = 1009;
			activity.handler.sendMessage(msg);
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
