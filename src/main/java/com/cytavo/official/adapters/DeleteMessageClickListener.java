/*
 * Confirms deletion of a chat message from a single-button dialog. It closes the dialog, drops the
 * message from the adapter's list, refreshes the view and deletes the stored row by its SQLite id
 * for the current profile's uid. When the last message is gone, a LoadMessagesEvent is posted on
 * the default EventBus.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.eventbus.LoadMessagesEvent;
import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

class DeleteMessageClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final SingleButtonDialog dialog;
	final int position;
	final MMessage message;

	DeleteMessageClickListener(MessageAdapter adapter, SingleButtonDialog dialog, int position, MMessage message) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.position = position;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		// Removes by index, so position must still point at this message in adapter.messages when
		// the button is tapped.
		adapter.messages.remove(position);
		adapter.notifyDataSetChanged();
		com.uraroji.garage.android.a.a_2.a(adapter.context.getApplicationContext()).a();
		MMessageDao.getInstance().deleteById(message.sqliteId, adapter.profile.getUid());
		// Checked after removal: deleting the only message leaves the list empty and triggers the
		// reload event.
		if (adapter.messages.isEmpty()) {
			EventBus.getDefault().post(new LoadMessagesEvent());
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
