package com.cytavo.official.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cytavo.official.ui.PicturePreviewPopup;

class PreviewImageCallback implements AsyncImageLoader.OnBitmapLoadedListener {
	PreviewImageCallback(AsyncImageLoader loader, ImageView imageView, ProgressBar progressbar,
			PicturePreviewPopup.OnPreviewDoneListener listener) {
		this.loader = loader;
		this.imageView = imageView;
		this.progressBar = progressbar;
		this.callback = listener;
	}

	final AsyncImageLoader loader;
	final ImageView imageView;
	final ProgressBar progressBar;
	final PicturePreviewPopup.OnPreviewDoneListener callback;

	@Override
	public void onImageLoaded(Bitmap bitmap, String imageUrl) {
		// The progress bar is hidden and onLoadFinished is called whether or not a bitmap was
		// loaded; only a loaded bitmap is shown in the image view. callback must be non-null when
		// a bitmap arrives.
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
			progressBar.setVisibility(View.INVISIBLE);
			callback.onLoadFinished();
		} else {
			progressBar.setVisibility(View.INVISIBLE);
			if (callback != null) {
				callback.onLoadFinished();
			}
		}
	}
}
