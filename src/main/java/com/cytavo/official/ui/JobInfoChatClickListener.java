/*
 * Opens a private chat with the job's HR from the job detail screen, logs the tap together with
 * how the user reached the screen, and closes the screen with an OK result carrying operation
 * COLLECT. The HR uid comes from chanceJob when the page was opened from GoudaChanceUI and from
 * jobInfo otherwise.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class JobInfoChatClickListener implements OnClickListener {
	
	final GoudaJobInfoUI jobInfoUI;

	JobInfoChatClickListener(GoudaJobInfoUI jobInfoUI) {
		super();
		this.jobInfoUI = jobInfoUI;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		jobInfoUI.matchTipLayout.setVisibility(View.GONE);
		HashMap<String, String> map = new HashMap<String, String>();
		if(jobInfoUI.chanceJob != null){
			map.put(jobInfoUI.mContext.getResources().getString(R.string.Card_like_message), "从勾搭机会switch页面进入到职位详情再点击对方也对你感兴趣的立即聊天");
		}else{
			map.put(jobInfoUI.mContext.getResources().getString(R.string.Card_like_message), "从职位列表进入到职位详情再点击对方也对你感兴趣的立即聊天");
		}
		MobclickAgent.onEvent(
				jobInfoUI.mContext,
				jobInfoUI.mContext.getResources().getString(
						R.string.Card_like_message),map);
		Intent intent = new Intent(jobInfoUI, NewPrivateMessageChatUI.class);
		// On this branch chanceJob must be non-null, because its uid is read without a check.
		if ("GoudaChanceUI".equals(jobInfoUI.fromPage)) {
			// The uid is compared as a string with the signed-in account to block chatting with
			// oneself. In that case a "cannot chat with yourself" toast is shown and no chat
			// opens, but the screen still closes below.
			if (String.valueOf(jobInfoUI.chanceJob.getHrUid()).equals(CytavoApp.getInstance().getAccount())) {
	    		Toast.makeText(jobInfoUI.mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
	    	}else{
	    		intent.putExtra("uid", jobInfoUI.chanceJob.getHrUid());
	    		jobInfoUI.startActivity(intent);
	    	}
		} else {
			if (String.valueOf(jobInfoUI.jobInfo.hrUid).equals(CytavoApp.getInstance().getAccount())) {
	    		Toast.makeText(jobInfoUI.mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
	    	}else{
	    		intent.putExtra("uid", jobInfoUI.jobInfo.hrUid);
	    		jobInfoUI.startActivity(intent);
	    	}
		}
		// The result is set on both paths, including the self-chat case.
		jobInfoUI.resultIntent.putExtra("operation", "COLLECT");
		jobInfoUI.setResult(Activity.RESULT_OK, jobInfoUI.resultIntent);
		jobInfoUI.finish();
		NBSEventTraceEngine.onClickEventExit();
	}

}
