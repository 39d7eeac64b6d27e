/*
 * On click closes the position detail dialog, opens the CytavoLogin screen and finishes the owner,
 * so going back from login does not return here.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LoginRedirectClickListener implements View.OnClickListener {

	final RegistBaseInfoUI owner;
	final PositionDetailDialog dialog;
	
	LoginRedirectClickListener(RegistBaseInfoUI owner, PositionDetailDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Dismissing before finish keeps the dialog from outliving its activity's window.
		dialog.dismiss();
		Intent intent = new Intent();
		intent.setClass(owner.context, CytavoLogin.class);
		owner.startActivity(intent);
		owner.finish();
		NBSEventTraceEngine.onClickEventExit();
	}

}
