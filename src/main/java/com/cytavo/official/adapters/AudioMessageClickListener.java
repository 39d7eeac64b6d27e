/*
 * Handles a tap on an audio message row. For view type 4 with an unread message, it first marks
 * the message read in memory, hides the new badge and writes the change to the database on a
 * background thread. The audio URL then picks the path: a value containing "http" starts a
 * download into the audio directory, named createDate plus ".mp3", while any other value is a
 * local file path that must exist. When playback can go on, the adapter's click listener receives
 * the message and icon.
 */
package com.cytavo.official.adapters;

import android.view.View;
import android.widget.ImageView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.cache.im.model.MAudio;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.util.SingleThreadRunner;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.File;

class AudioMessageClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final int viewType;
	final MMessage message;
	final View itemView;
	final ImageView audioIcon;

	AudioMessageClickListener(MessageAdapter adapter, int viewType, MMessage message, View itemView, ImageView audioIcon) {
		this.adapter = adapter;
		this.viewType = viewType;
		this.message = message;
		this.itemView = itemView;
		this.audioIcon = audioIcon;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Mark an unread audio message as read
		if (viewType == 4 && message.readStatus != 1) {
			// Set before the background task starts so MessageReadStatusUpdater saves the read
			// status.
			message.readStatus = 1;
			ViewHolderUtil.findViewCached(itemView, R.id.chat_new).setVisibility(View.GONE);
			SingleThreadRunner.execute(new MessageReadStatusUpdater(this));
		}

		String url = message.getContent(MAudio.class).url;
		if (url.contains("http")) {
			((CytavoApp) adapter.context.getApplicationContext()).requestSender.downloadAudio(message.getContent(MAudio.class).url, NewPrivateMessageChatUI.getAudioDir() + message.createDate + ".mp3", message, adapter.myUid);
		} else {
			File file = new File(url);
			// A missing local file shows an error toast and returns before playback; the trace
			// exit still runs on this early return.
			if (file == null || !file.exists()) {
				ToastUtil.showToast(adapter.context, adapter.context.getString(R.string.audio_delete_error));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
		}

		// Playback belongs to the adapter's listener; with none set, the tap only marks read or
		// starts a download.
		if (adapter.clickListener != null) {
			adapter.clickListener.onAudioClick(message, audioIcon);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
