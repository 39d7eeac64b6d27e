/*
 * Turns the server's reply to a job application into messages for GoudaJobInfoUI's handler. It
 * sends 1002 for a nonzero result code, 1003 after logging a successful application, and 1004 for
 * no network or a request error. onStart and onFinish do nothing, and a reply that parses to null
 * sends no message.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class JobInfoApplyCallback implements ResultCallback {

	final GoudaJobInfoUI jobInfoUI;
	
	JobInfoApplyCallback(GoudaJobInfoUI jobInfoUI) {
		super();
		this.jobInfoUI = jobInfoUI;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String json) {
		AppLogger.logVerbose("json", "json=" + json);

		ResponseBean responseBean = JsonUtil.parseResponseBean(json);
		if (responseBean != null) {
			if (responseBean.getCode() != 0) {
				Message message = new Message();
				message.what = 1002;
				// arg1 carries the code. obj holds the apply URL for code 100 and the server
				// message for code 1, and stays null for any other code.
				message.arg1 = responseBean.getCode();
				if (responseBean.getCode() == 100) {
					message.obj = responseBean.getApplyUrl();
				} else if (responseBean.getCode() == 1) {
					message.obj =  responseBean.getMsg();
				}
				jobInfoUI.handler.sendMessage(message);

			} else {
				HashMap<String, String> map = new HashMap<String, String>();
				if(jobInfoUI.chanceJob != null){
					// The analytics value records how the user reached the detail screen: from the
					// chance swipe page when chanceJob is set, otherwise from the job list.
					map.put(jobInfoUI.mContext.getResources().getString(R.string.Card_cv), "从勾搭机会switch页面进入到职位详情再点击投递");
				}else{
					map.put(jobInfoUI.mContext.getResources().getString(R.string.Card_cv), "从职位列表进入到职位详情再点击投递");
				}
				MobclickAgent.onEvent(
						jobInfoUI.mContext,
						jobInfoUI.mContext.getResources().getString(
								R.string.Card_cv),map);
				
				 
				jobInfoUI.handler.sendEmptyMessage(1003);
			}
		}
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onNoNetwork() {
		jobInfoUI.handler.obtainMessage(1004)
				.sendToTarget();
	}

	@Override
	public void onError(RequestException error) {
		jobInfoUI.handler.obtainMessage(1004)
				.sendToTarget();
	}
}
