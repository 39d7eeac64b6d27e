/*
 * Receives the network result of the self-introduction submit and never touches views directly:
 * each callback posts a numbered message to the activity's handler. onStart asks for the loading
 * dialog and onFinish for its removal, while success, errors and lack of network each become
 * either code 2012 or a 2013 message carrying text.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class IntroduceMyselfSubmitCallback implements ResultCallback {

	final IntroduceMyselfUI activity;

	IntroduceMyselfSubmitCallback(IntroduceMyselfUI activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		ResponseBean bean = JsonUtil.parseResponseBean(t);
		// If the response cannot be parsed, the bean is null and a failure message is sent, so a
		// result toast still appears.
		if (bean != null) {
			// Only code 0 counts as success; any other code posts the server's own message text.
			if (bean.getCode() == 0) {
				activity.handler.obtainMessage(2012).sendToTarget();
			} else {
				// An exception while building or sending the failure message is written to the
				// crash log instead of reaching the network layer.
				try {
					activity.handler.obtainMessage(2013,
							bean.getMessage()).sendToTarget();
				} catch (Exception e) {
					CrashHandler.saveCrashLog(e);
				}
			}
		} else {
			activity.handler.obtainMessage(2013,
					activity.getString(R.string.network_error)).sendToTarget();
		}
	}

	@Override
	public void onStart() {
		activity.handler.obtainMessage(2014,
				activity.getString(R.string.dlg_msg_submiting)).sendToTarget();
	}

	@Override
	public void onFinish() {
		activity.handler.sendEmptyMessage(2015);
	}

	@Override
	public void onError(RequestException e) {
		activity.handler.obtainMessage(2013,
				activity.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		// Lack of network gets its own text, distinct from the request-error text.
		activity.handler.obtainMessage(2013,
				activity.getString(R.string.network_null)).sendToTarget();
	}

}
