/*
 * Handles the single button of a chat-screen dialog. It dismisses that dialog, then starts
 * ChangePhoneActivity with change_or_bind_phone set to true.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChangePhoneClickListener implements View.OnClickListener {
    final NewPrivateMessageChatUI chatUI;

    final SingleButtonDialog      dialog;

    ChangePhoneClickListener(NewPrivateMessageChatUI chatUI, SingleButtonDialog dialog) {
        this.chatUI = chatUI;
        this.dialog = dialog;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The dialog is closed first, so it is already gone when the chat screen hands off to
		// ChangePhoneActivity.
		dialog.dismiss();
		Intent changeOrBindPIntent = new Intent();
		changeOrBindPIntent.setClass(chatUI.mContext,
				ChangePhoneActivity.class);
		changeOrBindPIntent.putExtra("change_or_bind_phone",
				true);
		chatUI.startActivity(changeOrBindPIntent);
		NBSEventTraceEngine.onClickEventExit();
	}

}
