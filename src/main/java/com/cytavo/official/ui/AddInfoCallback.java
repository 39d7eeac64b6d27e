/*
 * Turns the lifecycle of one network request into numbered messages on AddInfoActivity's handler,
 * so the activity reacts on the handler's thread and not inside the callback. onStart posts 4001
 * with the submitting text, and onFinish posts the empty message 4004. A reply with code 0 posts
 * 29698. Any other parsed code, a request error or no network each post 4003 with a message
 * string.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class AddInfoCallback implements ResultCallback {
    final AddInfoActivity activity;
    
    AddInfoCallback(AddInfoActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onSuccess(String result) {
		ResponseBean rbean = JsonUtil.parseResponseBean(result);
		// If the reply cannot be parsed, nothing is posted here, so only onFinish's 4004 follows.
		if (rbean != null) {
			if (rbean.getCode() == 0)
				activity.handler.obtainMessage(29698)
						.sendToTarget();
			else if (rbean.getCode() == 505 || rbean.getCode() == 506) {
				// Codes 505 and 506 take the same path as every other non-zero code: the server's
				// message text is sent as 4003.
				try {
					activity.handler.obtainMessage(4003,
							rbean.getMessage()).sendToTarget();
				} catch (Exception e) {
				    CrashHandler.saveCrashLog(e);
				}
			} else {
				try {
					activity.handler.obtainMessage(4003,
							rbean.getMessage()).sendToTarget();
				} catch (Exception e) {
				    CrashHandler.saveCrashLog(e);
				}
			}
		}
	}

	@Override
	public void onStart() {
		activity.handler.obtainMessage(4001,
				activity.getString(R.string.dlg_msg_submiting)).sendToTarget();
	}

	@Override
	public void onFinish() {
		activity.handler.sendEmptyMessage(4004);
	}

	@Override
	public void onError(RequestException exception) {
		activity.handler.obtainMessage(4003,
				activity.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		activity.handler.obtainMessage(4003,
				activity.getString(R.string.network_null)).sendToTarget();
	}
}
