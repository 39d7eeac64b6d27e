/*
 * Shows the cache directory's size, clears it on a background thread when asked, and links the
 * website text through a clickable span. The clear result goes to AboutUiHandler as message 1 when
 * everything was deleted, or 2 when something stayed.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;

import java.io.File;

/**
 * About: the cache's size and clearing it, and the official website.
 */
public class AboutUI extends BaseActivity {

	static long cacheSize;
	Context context;
	TextView cacheSizeText;
	private final AboutUiHandler handler = new AboutUiHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		context = this;
		cacheSizeText = (TextView) findViewById(R.id.about_cache_size);
		cacheSize = size(getCacheDir());
		// Integer division rounds down, so 5000 bytes shows as 4k and anything under 1024 bytes as
		// 0k.
		cacheSizeText.setText(cacheSize / 1024 + "k");
		findViewById(R.id.about_clear_cache).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deleting runs off the main thread; only the handler's message comes back to it.
				new Thread(new Runnable() {
					public void run() {
						handler.sendEmptyMessage(clear(getCacheDir()) ? 1 : 2);
					}
				}).start();
			}
		});
		TextView website = (TextView) findViewById(R.id.about_website);
		SpannableString text = new SpannableString(getString(R.string.official_website));
		text.setSpan(new OfficialWebsiteSpan(this), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		website.setText(text);
		website.setMovementMethod(LinkMovementMethod.getInstance());
		findViewById(R.id.about_back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private static long size(File dir) {
		long size = 0;
		File[] files = dir.listFiles();
		// listFiles returns null for a non-directory or on an I/O error, which counts as empty.
		for (int i = 0; files != null && i < files.length; i++) {
			size += files[i].isDirectory() ? size(files[i]) : files[i].length();
		}
		return size;
	}

	/** Deletes what dir holds; false when something stays. */
	private static boolean clear(File dir) {
		boolean cleared = true;
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			// A directory is deleted only after its contents are; if that fails, short-circuit
			// skips the delete, and &= lets the loop finish the remaining files.
			cleared &= (!files[i].isDirectory() || clear(files[i])) && files[i].delete();
		}
		return cleared;
	}
}
