package com.cytavo.official.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands a downloaded bitmap to the callback that asked for it, on the main thread.
 */
class ImageHandler extends Handler {

	final AsyncImageLoader loader;

	ImageHandler(AsyncImageLoader loader) {
		super(Looper.getMainLooper());
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		AsyncImageLoader.OnBitmapLoadedListener callback = (AsyncImageLoader.OnBitmapLoadedListener) msg
				.getData().getSerializable("callback");
		if (callback != null) {
			callback.onImageLoaded((Bitmap) msg.obj, msg.getData().getString("imageUrl"));
		}
	}
}
