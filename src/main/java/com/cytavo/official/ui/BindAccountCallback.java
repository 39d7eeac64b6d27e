/*
 * Handles the server reply to binding an account from the registration screen. Code 0 marks the
 * parsed user as a Cytavo user, stores the token fields carried by the bind request, posts 2535
 * with the user and sets the result to -1, which is Activity.RESULT_OK. Code 1 and every other
 * code post 25655 with different error strings. Start posts 4001, finish posts 4004, and both
 * request errors and a missing network post 4003 with network_error.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class BindAccountCallback implements ResultCallback{
	
	final BindBean bindBean;
	final RegistBaseInfoUI owner;
	
	BindAccountCallback(RegistBaseInfoUI owner, BindBean bindBean){
		this.owner = owner;
		this.bindBean = bindBean;
	}
	
	@Override
	public void onStart() {
		owner.handler.obtainMessage(4001, owner.getString(R.string.dlg_msg_logining)).sendToTarget();
	}
	
	@Override
	public void onSuccess(String result) {
		
		User userinfo = JsonUtil.parseUser(result);
	
		if (userinfo.getCode() == 0) {
			userinfo.setCytavoUser(true);
			owner.saveBindInfo(bindBean.getToken(), bindBean.getTokenId(), bindBean.getType(), bindBean.getUnionId(), bindBean.getRefreshToken());
			owner.handler.obtainMessage(2535, userinfo).sendToTarget();
			owner.setResult(-1);
		} else if (userinfo.getCode() == 1){
			owner.handler.obtainMessage(25655, owner.context.getResources()
					.getString(R.string.bind_account_same_error)).sendToTarget();
		} else  {
			owner.handler.obtainMessage(25655, owner.context.getResources().getString(R.string.system_error)).sendToTarget();
		}
	}
	
	@Override
	public void onFinish() {
		owner.handler.sendEmptyMessage(4004);
	}
	
	@Override
	public void onError(RequestException e) {
		owner.handler.obtainMessage(4003, owner.getString(R.string.network_error)).sendToTarget();
	}
	
	@Override
	public void onNoNetwork() {
		owner.handler.obtainMessage(4003, owner.getString(R.string.network_error)).sendToTarget();	
	}
	
}
