/*
 * Shows a loaded avatar bitmap in the given ImageView and makes it clickable. When loading yields
 * no bitmap, it falls back to the icon_avatar drawable and turns clicks off. A null ImageView
 * makes the callback do nothing.
 */
package com.cytavo.official.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.cytavo.lbs.R;

class AvatarImageCallback implements AsyncImageLoader.OnBitmapLoadedListener {
	private static final long serialVersionUID = 1L;
	final AsyncImageLoader loader;
	final ImageView imageView;

	AvatarImageCallback(AsyncImageLoader loader, ImageView imageView) {
		this.loader = loader;
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String path) {
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
			imageView.setClickable(true);
		} else if (imageView != null) {
			imageView.setImageResource(R.drawable.icon_avatar);
			imageView.setClickable(false);
		}
	}
}
