/*
 * Sets a loaded bitmap on the child of the AbsListView tagged with the image URL. If the row has
 * since been rebound to another tag, findViewWithTag finds nothing and the bitmap is dropped.
 */
package com.cytavo.official.util;

import android.graphics.Bitmap;
import android.widget.AbsListView;
import android.widget.ImageView;

class AbsListViewImageCallback implements AsyncImageLoader.OnBitmapLoadedListener {
	AbsListViewImageCallback(AsyncImageLoader loader, AbsListView absListView) {
		this.loader = loader;
		this.absListView = absListView;
	}

	final AsyncImageLoader loader;
	final AbsListView absListView;

	@Override
	public void onImageLoaded(Bitmap bitmap, String imageUrl) {
		ImageView imageView = (ImageView)absListView.findViewWithTag(imageUrl);
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
