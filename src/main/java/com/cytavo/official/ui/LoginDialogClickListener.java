/*
 * Click listener that dismisses the PositionDetailDialog and then starts the CytavoLogin activity
 * from the RegistActivity's mContext.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

// 点击后关闭弹出的提示框，并跳转到登录页面
class LoginDialogClickListener implements View.OnClickListener {

	final RegistActivity activity;
	final PositionDetailDialog dialog;

	LoginDialogClickListener(RegistActivity registActivity,
			PositionDetailDialog dialog) {
		this.activity = registActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The dialog is closed before the new screen starts, and setClass makes the intent
		// explicit, so it targets CytavoLogin directly.
		dialog.dismiss();
		Intent intent = new Intent();
		intent.setClass(activity.mContext, CytavoLogin.class);
		activity.mContext.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
