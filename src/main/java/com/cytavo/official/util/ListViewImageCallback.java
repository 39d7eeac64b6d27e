package com.cytavo.official.util;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ListView;

class ListViewImageCallback implements AsyncImageLoader.OnBitmapLoadedListener {
	ListViewImageCallback(AsyncImageLoader loader, ListView listView) {
		this.loader = loader;
		this.listView = listView;
	}

	final AsyncImageLoader loader;
	final ListView listView;

	@Override
	public void onImageLoaded(Bitmap bitmap, String imageUrl) {
		// Finds the row by a tag equal to imageUrl. If the row was reused for another url or
		// scrolled away, nothing matches and the bitmap is dropped.
		ImageView imageView = (ImageView)listView.findViewWithTag(imageUrl);
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
