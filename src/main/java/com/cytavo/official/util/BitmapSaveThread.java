/*
 * Thread that, once started, writes the bitmap to path through AsyncImageLoader.saveBitmapToFile
 * off the calling thread.
 */
package com.cytavo.official.util;

import android.graphics.Bitmap;

final class BitmapSaveThread extends Thread {

	final Bitmap bitmap;
	final String path;

	BitmapSaveThread(Bitmap bitmap, String path) {
		this.bitmap = bitmap;
		this.path = path;
	}

	@Override
	public void run() {
		AsyncImageLoader.saveBitmapToFile(bitmap, path);
	}
}
