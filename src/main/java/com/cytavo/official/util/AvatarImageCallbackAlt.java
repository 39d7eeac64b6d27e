/*
 * Puts the loaded bitmap into the held ImageView and enables clicking on it. A null bitmap instead
 * restores the icon_avatar placeholder with clicking off, so only a real avatar reacts to taps.
 * Nothing happens for a null ImageView.
 */
package com.cytavo.official.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.cytavo.lbs.R;

class AvatarImageCallbackAlt implements AsyncImageLoader.OnBitmapLoadedListener {
	private static final long serialVersionUID = 1L;
	final AsyncImageLoader loader;
	final ImageView imageView;

	AvatarImageCallbackAlt(AsyncImageLoader loader, ImageView imageView) {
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
