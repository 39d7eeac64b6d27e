/*
 * Opens a private chat with the DashanSwitchFragment's currentMember when the LayoutDialog's
 * button is clicked. It logs an analytics event, passes the member's uid, and then dismisses the
 * dialog.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class MessageDialogClickListener implements android.view.View.OnClickListener {

	final DashanSwitchFragment fragment;
	final LayoutDialog dialog;

	MessageDialogClickListener(DashanSwitchFragment fragment,
			LayoutDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// With no currentMember nothing happens and the dialog stays open; only the trace exit
		// still runs.
		if (fragment.currentMember != null) {
			MobclickAgent.onEvent(fragment.context, fragment.context.getResources()
					.getString(R.string.Dashan_switch_meet_together_message));
			Intent intent = new Intent(fragment.context,
					NewPrivateMessageChatUI.class);
			intent.putExtra("uid", fragment.currentMember.uid);
			fragment.startActivity(intent);
			dialog.dismiss();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
