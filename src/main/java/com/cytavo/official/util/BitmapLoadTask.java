/*
 * Worker job that fetches the bitmap for one URL and caches it under that URL as a SoftReference
 * in the loader's bitmapCache. It then posts the bitmap, the URL and the listener to the loader's
 * handler, so onImageLoaded runs on that handler's thread rather than the one executing run().
 */
package com.cytavo.official.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.cytavo.official.log.CrashHandler;

import java.lang.ref.SoftReference;

class BitmapLoadTask implements Runnable {

	final AsyncImageLoader loader;
	final AsyncImageLoader.OnBitmapLoadedListener callback;
	final Context context;
	final String url;

	BitmapLoadTask(AsyncImageLoader loader, String url, Context context,
			AsyncImageLoader.OnBitmapLoadedListener callback) {
		this.loader = loader;
		this.url = url;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void run() {
		AppLogger.logError("AsyncLoaderImage", "get bitmap from net");
		Bitmap bitmap = AsyncImageLoader.loadBytesAsBitmap(url, context);
		/* 软引用缓存 */
		SoftReference<Bitmap> sRef = null;
		// An OutOfMemoryError while caching is logged and swallowed so the message below is still
		// sent.
		try {
			sRef = new SoftReference<Bitmap>(bitmap);
			loader.bitmapCache.put(url, sRef);
		} catch (OutOfMemoryError e) {
			AppLogger.logVerbose("AsyncLoaderImage", e.getMessage());
			CrashHandler.saveCrashLog(e);
		}

		Message msg = loader.handler.obtainMessage(0, bitmap);
		msg.getData().putString("imageUrl", url);
		msg.getData().putSerializable("callback", callback);
		loader.handler.sendMessage(msg);
	}
}
