package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Dialog button that dismisses the dialog and opens the resume edit guide page in
 * ProfileWebViewActivity. The page address goes in the url extra, and hasShareBtn false hides the
 * share button.
 */
class ResumeGuideClickListener2 implements View.OnClickListener {
	final NewPrivateMessageChatUI chat;
	final SingleButtonDialog dialog;

	ResumeGuideClickListener2(NewPrivateMessageChatUI chat,
			SingleButtonDialog dialog) {
		this.chat = chat;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();

		Intent intent = new Intent(chat.mContext,
				ProfileWebViewActivity.class);
		intent.putExtra(
				"url",
				"http://m.recruit.example/resume/edit/guide?type=1");
		intent.putExtra("hasShareBtn", false);
		chat.mContext.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
