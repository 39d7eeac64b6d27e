/*
 * Turns each outcome of a collect-job request into a message on the ChanceSwitchConditionUI's
 * handler, so the handler reacts instead of this callback. Start posts 1001. No network and errors
 * both post 1004. Finish posts nothing.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

/**
 * 
 * 收藏职位的结果回调响应
 * 
 */
class CollectResponseCallback implements ResultCallback {

	private final ChanceSwitchConditionUI owner;

	CollectResponseCallback(ChanceSwitchConditionUI owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
		owner.handler.sendEmptyMessage(1001);
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onNoNetwork() {
		owner.handler.obtainMessage(1004).sendToTarget();
	}

	@Override
	public void onError(RequestException e) {
		owner.handler.obtainMessage(1004).sendToTarget();
	}

	@Override
	public void onSuccess(String json) {
		AppLogger.logVerbose("json", "json=" + json);
		// The response code picks the message: 0 becomes 1005, 100 and -100 pass through
		// unchanged, and any other code becomes 1006. For example, a code of 7 posts 1006.
		int code = JsonUtil.parseResponseBean(json).getCode();
		if (code == 0) {
			Message msg = owner.handler.obtainMessage();
			msg.what = 1005;
			owner.handler.sendMessage(msg);
		} else if (code == 100) {
			Message msg = owner.handler.obtainMessage();
			msg.what = 100;
			owner.handler.sendMessage(msg);
		} else if (code == -100) {
			Message msg = owner.handler.obtainMessage();
			msg.what = -100;
			owner.handler.sendMessage(msg);
		} else {
			Message msg = owner.handler.obtainMessage();
			msg.what = 1006;
			owner.handler.sendMessage(msg);
		}
	}
}
