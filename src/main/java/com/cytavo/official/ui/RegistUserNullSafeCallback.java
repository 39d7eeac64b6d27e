/*
 * Handles the reply to a user registration by mapping server codes to handler messages. Code 0
 * marks the RegistUserBean given at construction as a first login and a Cytavo user and posts 2906
 * with it; codes 1, 2, 3, 12, 15, 16 and 17 post 4003 with their own strings, and other codes post
 * 4003 with system_error. Start posts 4001, finish 4004, and network problems 4003.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.RegistUserBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class RegistUserNullSafeCallback implements ResultCallback {

	final RegistBaseInfoUI owner;
	final RegistUserBean bean;
	
	RegistUserNullSafeCallback(RegistBaseInfoUI owner, RegistUserBean bean) {
		this.owner = owner;
		this.bean = bean;
	}
	
	@Override
	public void onSuccess(String result) {
		User userInfo = JsonUtil.parseUser(result);
        // When parsing yields null no branch runs, so onSuccess posts no message at all.
        if (userInfo != null) {
			if (userInfo.getCode() == 0) {
				bean.setFirstLogin(true);
				bean.setCytavoUser(true);
				owner.handler.obtainMessage(2906, bean).sendToTarget();
			} else if (userInfo.getCode() == 1) {
				// Each failure post is wrapped in a catch that drops any exception, so a lookup or
				// post failure ends that branch silently.
				try {
					owner.handler.obtainMessage(4003,
							owner.getResources().getString(R.string.codenotexist)).sendToTarget();
				} catch (Exception e) {
				}
			} else if (userInfo.getCode() == 17) {
				try {
					owner.handler.obtainMessage(4003,
							owner.getResources().getString(R.string.phoneexist)).sendToTarget();
				} catch (Exception e) {
				}
			} else if (userInfo.getCode() == 16) {
				try {
					owner.handler.obtainMessage(4003,
							owner.getResources().getString(R.string.emailexist)).sendToTarget();
				} catch (Exception e) {
				}
			} else if (userInfo.getCode() == 15) {
				try {
					owner.handler.obtainMessage(4003,
							owner.getResources().getString(R.string.minganci)).sendToTarget();
				} catch (Exception e) {
				}
			} else if (userInfo.getCode() == 3) {
				try {
					owner.handler.obtainMessage(4003,
							owner.getResources().getString(R.string.verify_code_format)).sendToTarget();
				} catch (Exception e) {
				}
			} else if (userInfo.getCode() == 2) {
				try {
					owner.handler.obtainMessage(4003,
							owner.getResources().getString(R.string.verify_code_timeover)).sendToTarget();
				} catch (Exception e) {
				}
			} else if (userInfo.getCode() == 12) {
				try {
					owner.handler.obtainMessage(4003,
							owner.getResources().getString(R.string.verify_regist_name_error)).sendToTarget();
				} catch (Exception e) {
				}
			} else {
				try {
					owner.handler.obtainMessage(4003,
							owner.getString(R.string.system_error)).sendToTarget();
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onStart() {
		owner.handler.obtainMessage(4001,
				owner.getString(R.string.dlg_msg_registing)).sendToTarget();
	}

	@Override
	public void onFinish() {
		owner.handler.sendEmptyMessage(4004);
	}

	@Override
	public void onError(RequestException e) {
		owner.handler.obtainMessage(4003,
				owner.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		owner.handler.obtainMessage(4003,
				owner.getString(R.string.network_null)).sendToTarget();
	}

}
