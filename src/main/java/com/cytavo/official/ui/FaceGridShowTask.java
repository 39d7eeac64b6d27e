/*
 * Shows the emoticon panel: makes the face chooser visible, hides the other panel, records the
 * face chooser as the shown panel and selects the tab_gif1 tab.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;

class FaceGridShowTask implements Runnable {
	final NewPrivateMessageChatUI chat;

	FaceGridShowTask(NewPrivateMessageChatUI chat) {
		this.chat = chat;
	}

	public void run() {
		chat.faceChooseLayout.setVisibility(View.VISIBLE);
		chat.otherPanel.setVisibility(View.GONE);
		chat.showPanel(R.id.ll_facechoose);
		chat.selectTab(R.id.tab_gif1);
	}
}
