/*
 * Receives the outcome of a GIF file download for one chat message. onFileReady shows the view,
 * stores the source URL as the GIF value, rewrites the message content, sets status 0, saves the
 * whole message and refreshes the list. onFinished instead sets status 1, writes only that status
 * and passes the row and local path to bindGifCrack.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.model.MGif;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.http.FileDownloadCallback;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

class GifDownloadCallback implements FileDownloadCallback {
	final MessageAdapter adapter;
	final GifImageView gifView;
	final MMessage message;
	final View itemView;
	final String localPath;
	final String url;

	GifDownloadCallback(MessageAdapter adapter, GifImageView gifView, MMessage message, View itemView, String localPath, String url) {
		this.adapter = adapter;
		this.gifView = gifView;
		this.message = message;
		this.itemView = itemView;
		this.localPath = localPath;
		this.url = url;
	}

	@Override
	public void onFinished() {
		gifView.setVisibility(View.VISIBLE);
		message.status = 1;
		// The chat key is the other party: with myUid 7, a message from 7 to 12 and one from 12 to
		// 7 both use 12.
		int chatId = message.fromUid == adapter.myUid ? message.toUid : message.fromUid;
		MMessageDao.getInstance().updateStatus(message.sqliteId, 1, chatId);
		adapter.bindGifCrack(itemView, message, localPath);
	}

	@Override
	public void onFileReady(File file) {
		gifView.setVisibility(View.VISIBLE);
		MGif gif = this.message.getContent(MGif.class);

		gif.value = url;
		// Content is replaced before newContent() and the update so the saved JSON carries the new
		// value.
		message.content = gif.toJsonObject();
		message.newContent();
		message.status = 0;
		int chatId = message.fromUid == adapter.myUid ? message.toUid : message.fromUid;
		MMessageDao.getInstance().update(message, chatId);
		adapter.notifyDataSetChanged();
	}

}
