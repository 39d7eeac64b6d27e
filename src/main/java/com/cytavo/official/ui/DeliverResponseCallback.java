/*
 * Network callback for applying to a job from the deliver-recommend screen. It turns the parsed
 * response into handler messages: code 0 posts 1003, any other code posts 1002 with that code in
 * arg1, and no network or an error posts 1004.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class DeliverResponseCallback implements ResultCallback {

	final LbsPositionDeliverRecommand deliverActivity;

	DeliverResponseCallback(LbsPositionDeliverRecommand deliverActivity) {
		this.deliverActivity = deliverActivity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String response) {
		AppLogger.logVerbose("json", "json=" + response);
		ResponseBean rb = JsonUtil.parseResponseBean(response);
		// A response that JsonUtil cannot parse gives null, and then no message is posted.
		if (rb != null) {
			if (rb.getCode() == 0) {
				deliverActivity.handler.sendEmptyMessage(1003);
			} else {
				Message msg = new Message();
				msg.what = 1002;
				msg.arg1 = rb.getCode();
				// Code 100 puts the apply URL in obj and code 1 puts the server message there; any
				// other code leaves obj null.
				if (rb.getCode() == 100) {
					msg.obj = rb.getApplyUrl();
				} else if (rb.getCode() == 1) {
					msg.obj = rb.getMsg();
				}
				deliverActivity.handler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onNoNetwork() {
		deliverActivity.handler.obtainMessage(1004).sendToTarget();
	}

	@Override
	public void onError(RequestException e) {
		deliverActivity.handler.obtainMessage(1004).sendToTarget();
	}
}
