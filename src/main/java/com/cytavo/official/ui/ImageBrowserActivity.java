/*
 * Loads the image at the intent's address into imageView with memory and disk caching.
 * ImageBrowserLoadListener, given this activity, reacts to the load. A tap anywhere on the root
 * view goes to ImageBrowserCloseClickListener.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cytavo.lbs.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows one picture full screen: the address in "intent_image_value" (value type 3). A tap closes it.
 */
public class ImageBrowserActivity extends Activity {

	ImageView imageView;
	/**
	 * Kept as fields so the load listener can reach them through the activity.
	 */
	ImageView failedImageView;
	ProgressBar progressView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_preview);
		imageView = (ImageView) findViewById(R.id.image_browser_image);
		failedImageView = (ImageView) findViewById(R.id.image_browser_failed);
		progressView = (ProgressBar) findViewById(R.id.image_browser_progress);
		findViewById(R.id.image_browser_root).setOnClickListener(new ImageBrowserCloseClickListener(this));

		// Caching lets the same image reopen without a fresh download.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).build();
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("intent_image_value"),
				imageView, options, new ImageBrowserLoadListener(this));
	}
}
