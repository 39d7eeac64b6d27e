/*
 * Sends the input box's text as a chat message when the keyboard's send action fires.
 */
package com.cytavo.official.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorSendListener implements TextView.OnEditorActionListener {
    final NewPrivateMessageChatUI chatUI;

    EditorSendListener(NewPrivateMessageChatUI chatUI) {
        this.chatUI = chatUI;
    }

    @Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			NewPrivateMessageChatUI.sendTextMessage(chatUI, chatUI.inputEditText.getText().toString());
		}
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
}
