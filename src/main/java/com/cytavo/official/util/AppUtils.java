package com.cytavo.official.util;

import android.widget.ImageView;

import com.cytavo.official.CytavoApp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Helpers that need the application; one instance, from CytavoApp.getAppHelper().
 */
public class AppUtils {
	private final CytavoApp app;

	public AppUtils(CytavoApp app) {
		this.app = app;
	}

	/**
	 * Loads the image at url into the view, showing placeholderRes while it loads and when it
	 * fails.
	 */
	public void displayImage(String url, ImageView view, int placeholderRes) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholderRes).showImageForEmptyUri(placeholderRes)
				.showImageOnFail(placeholderRes).cacheInMemory(true).cacheOnDisk(true).build();
		ImageLoader.getInstance().displayImage(url, view, options);
	}
}
