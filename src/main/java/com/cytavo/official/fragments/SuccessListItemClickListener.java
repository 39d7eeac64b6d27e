/*
 * Opens a private chat with the tapped member of the success list by passing that row's uid as the
 * "uid" extra to NewPrivateMessageChatUI.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SuccessListItemClickListener implements AdapterView.OnItemClickListener {
	final DashanSuccessListFragment fragment;

	SuccessListItemClickListener(DashanSuccessListFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(fragment.context, NewPrivateMessageChatUI.class);
		intent.putExtra("uid", fragment.items.get(position).getUid());
		// Launched through the fragment's own startActivity, so the fragment must be attached to
		// an activity when the row is tapped.
		fragment.startActivity(intent);
		NBSEventTraceEngine.onItemClickExit();
	}
}
