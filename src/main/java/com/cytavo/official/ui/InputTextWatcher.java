/*
 * Swaps the send and plus buttons as the chat input changes. Blank text shows plus and hides send;
 * any other text shows send, hides plus and focuses the input.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {
    final NewPrivateMessageChatUI chatUI;

    InputTextWatcher(NewPrivateMessageChatUI chatUI) {
        this.chatUI = chatUI;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because of the trim, input of only spaces, such as three spaces, still counts as empty.
        if ("".equals(s.toString().trim())) {
            chatUI.sendButton.setVisibility(View.GONE);
            chatUI.plusButton.setVisibility(View.VISIBLE);
        } else {
            chatUI.sendButton.setVisibility(View.VISIBLE);
            chatUI.inputEditText.requestFocus();
            chatUI.plusButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
