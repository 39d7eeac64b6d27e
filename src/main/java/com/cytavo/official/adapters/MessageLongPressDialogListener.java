/*
 * Handles a choice in a dialog for one text message: item 0 copies the message text to the
 * clipboard and shows a short confirmation toast, item 1 opens the adapter's message menu, and
 * other items do nothing.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.cache.im.model.MText;

class MessageLongPressDialogListener implements DialogInterface.OnClickListener {
	final MessageAdapter adapter;
	final MMessage message;
	final int position;
	final int type;

	MessageLongPressDialogListener(MessageAdapter adapter, MMessage message, int position, int type) {
		this.adapter = adapter;
		this.message = message;
		this.position = position;
		this.type = type;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0: {
				ClipboardManager cmb = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
				// The message content must parse as MText; the copy takes its text field.
				cmb.setText(this.message.getContent(MText.class).text);
				Toast.makeText(adapter.context, "复制成功", Toast.LENGTH_SHORT).show();
				break;
			}
			case 1: {
				adapter.showMessageMenu(position, message, type);
				break;
			}
			default:
				break;
		}
	}
}
