/*
 * Turns the result of a bind-status request into work for the account screen: the parsed response
 * goes to a BindStatusRunnable on the UI thread, while completion and failures are sent as
 * messages to the screen's handler.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CheckBindResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class AccountBindCallback implements ResultCallback {

	final AccountManageUI ui;
	/**
	 * Holds the same screen reference as ui; the constructor assigns both from one parameter.
	 */
	final AccountManageUI accountManageUI;

	AccountBindCallback(AccountManageUI pUI) {
		ui = accountManageUI = pUI;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String json) {
		final CheckBindResponseBean checkBindBean = JsonUtil.parseCheckBindResponse(json);
		ui.runOnUiThread(new BindStatusRunnable(this, checkBindBean));
	}

	@Override
	public void onFinish() {
		ui.handler.sendEmptyMessage(2007);
	}

	@Override
	public void onError(RequestException e) {
		ui.handler.obtainMessage(3319, ui.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		ui.handler.obtainMessage(3319, ui.getString(R.string.network_error)).sendToTarget();
	}

}
