/*
 * Handles the outcome of an unbind request for the account type fixed at construction. onStart
 * sends message 2004 with loading text to the screen's handler, and onFinish sends 2007. A
 * response code of 0 clears that account's keys in the share_name preferences and sends 3245. A
 * nonzero code posts UnbindFailRunnable and then sends 2008, while an error or no network only
 * posts a runnable.
 */
package com.cytavo.official.ui;

import android.content.SharedPreferences;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class AccountManageCallback implements ResultCallback {
	final AccountManageUI accountUi;

	/**
	 * Selects which preference keys get cleared: 0, 1, 2 and 3 each map to one key group. Any
	 * other value clears nothing but still commits and sends 3245.
	 */
	final int accountType;

	AccountManageCallback(final AccountManageUI ui, final int accountType) {
		accountUi = ui;
		this.accountType = accountType;
	}

	@Override
	public void onStart() {
		accountUi.handler.obtainMessage(2004,
				accountUi.getString(R.string.dlg_msg_loading))
				.sendToTarget();
	}

	@Override
	public void onSuccess(String responseString) {
		if (JsonUtil.parseResponseBean(responseString).getCode() == 0) {
			final SharedPreferences prefs = accountUi.getSharedPreferences(
					"share_name", 0);
			final SharedPreferences.Editor editor = prefs.edit();
			if (accountType == 1) {
				editor.putString("renren", "");
				editor.putString("renren_uid", "");
				editor.putBoolean("renren_enable", false);
			} else if (accountType == 2) {
				editor.putString("tencent_weibo", "");
				editor.putString("tencent_weibo_uid", "");
				editor.putBoolean("tencent_weibo_enable", false);
			} else if (accountType == 0) {
				editor.putString("sina_weibo", "");
				editor.putString("sina_weibo_uid", "");
				editor.putBoolean("sina_weibo_enable", false);
			} else if (accountType == 3) {
				editor.putString("weixin", "");
				editor.putString("weixin_uid", "");
				editor.putString("weixin_unionid", "");
				editor.putString("weixin_refresh_token", "");
				editor.putBoolean("weixin_enable", false);
			}
			// commit writes synchronously, so the cleared keys are stored before message 3245 is
			// sent.
			editor.commit();
			accountUi.handler.sendEmptyMessage(3245);
		} else {
			accountUi.handler.post(new UnbindFailRunnable(this));
			accountUi.handler.sendEmptyMessage(2008);
		}
	}

	@Override
	public void onFinish() {
		accountUi.handler.sendEmptyMessage(2007);
	}

	@Override
	public void onError(RequestException ex) {
		accountUi.handler.post(new NetworkErrorRunnable(this));
	}

	@Override
	public void onNoNetwork() {
		accountUi.handler.post(new NetworkErrorToast(this));
	}

}
