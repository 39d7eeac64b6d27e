/*
 * Handles the reply to saving user info: code 0 posts 4002 with the user read back from the local
 * user table and sets result -1, and another code posts 4003 with the msg found by reparsing the
 * reply as a user. Start posts nothing; finish posts 4004 and network failures 4003.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class SaveInfoCallback implements ResultCallback{
	
	final RegistBaseInfoUI owner;
	
	SaveInfoCallback(RegistBaseInfoUI owner) {
		this.owner = owner;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String result) {
		ResponseBean bean = JsonUtil.parseResponseBean(result);
		if (bean.getCode() == 0) {
			// The payload comes from the local table, not from the reply, so it shows whatever
			// user row is stored there.
			owner.handler.obtainMessage(4002,
					owner.userDbHelper.getUserTable().queryUser()).sendToTarget();
							owner.setResult(-1);
		} else {
			owner.handler.obtainMessage(4003,
			 JsonUtil.parseUser(result).getMsg()).sendToTarget();
		}		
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
				owner.getString(R.string.network_error)).sendToTarget();
	}
	
}
