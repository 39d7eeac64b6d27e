/*
 * Handles a dialog choice for one message: item 0 asks the adapter to show its message menu with
 * the position, message and type captured at construction, and every other item is ignored.
 */
package com.cytavo.official.adapters;

import android.content.DialogInterface;

import com.cytavo.official.cache.im.model.MMessage;

class MessageDeleteDialogListener implements DialogInterface.OnClickListener {
	final MessageAdapter adapter;
	final int position;
	final MMessage message;
	final int type;

	MessageDeleteDialogListener(MessageAdapter adapter, int position, MMessage message, int type) {
		this.adapter = adapter;
		this.position = position;
		this.message = message;
		this.type = type;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				adapter.showMessageMenu(position, message, type);
				break;
			default:
				break;
		}
	}
}
