/*
 * Cancel button for a LayoutDialog. It records the cancel event and dismisses the dialog only
 * while the dialog is showing, so a click on a dialog that is already closed records nothing.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class PopupCancelClickListener implements View.OnClickListener {
	final NewPrivateMessageChatUI chat;
	final LayoutDialog dialog;
	PopupCancelClickListener(NewPrivateMessageChatUI chat,LayoutDialog dialog){
		this.chat=chat;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (dialog.isShowing()) {
			MobclickAgent.onEvent(chat, "Mes_cancel");
			dialog.dismiss();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
