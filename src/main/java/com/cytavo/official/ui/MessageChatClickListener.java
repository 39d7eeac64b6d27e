/*
 * On click, opens NewPrivateMessageChatUI for the current card's HR user by passing currentHrUid
 * as uid, then dismisses the LayoutDialog. CardSwipeCallback sets currentHrUid, and leaves it at
 * -1 when no card remains.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 打开私信聊天的点击监听器
 * 
 */
class MessageChatClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;
	private final LayoutDialog dialog;

	MessageChatClickListener(ChanceSwitchConditionUI owner, LayoutDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent i = new Intent(owner.mContext, NewPrivateMessageChatUI.class);
		i.putExtra("uid", owner.currentHrUid);
		owner.startActivity(i);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
