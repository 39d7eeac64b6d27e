/*
 * Reacts to loading a chat image's thumbnail. On success it saves the bitmap as a local JPEG in
 * the image directory, points the message's tinyUrl at that file, rewrites the content, sets
 * status 0, saves the whole message and refreshes the list. On failure it sets status 1, updates
 * only the status and passes the row and original URL to bindImageCrack.
 */
package com.cytavo.official.adapters;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.model.MImage;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.util.ImageUtils;

class ImageDownloadListener extends SimpleImageLoadingListener {
	final MessageAdapter adapter;
	final MMessage message;
	final View itemView;
	final String url;

	ImageDownloadListener(MessageAdapter adapter, MMessage message, View itemView, String url) {
		this.adapter = adapter;
		this.message = message;
		this.itemView = itemView;
		this.url = url;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		// The file name is the message's createDate followed by "_thumb.jpg", giving one thumbnail
		// file per creation time.
		String path = NewPrivateMessageChatUI.getImageDir() + this.message.createDate + "_thumb.jpg";
		ImageUtils.saveBitmapToFile(loadedImage, path);

		MImage image = this.message.getContent(MImage.class);
		image.tinyUrl = path;
		message.content = image.toJsonObject();
		message.newContent();

		message.status = 0;

		// The chat key is the other party's uid: the recipient when myUid sent it, otherwise the
		// sender.
		int chatId = this.message.fromUid == adapter.myUid ? this.message.toUid : this.message.fromUid;
		MMessageDao.getInstance().update(this.message, chatId);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		message.status = 1;
		int chatId = this.message.fromUid == adapter.myUid ? this.message.toUid : this.message.fromUid;
		MMessageDao.getInstance().updateStatus(message.sqliteId, 1, chatId);
		adapter.bindImageCrack(itemView, this.message, this.url);
	}
}
