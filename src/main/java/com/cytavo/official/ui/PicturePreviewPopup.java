/*
 * Shows a picture full screen after downloading it to a cache file. show() opens the popup and
 * starts PicturePreviewLoadThread with this popup. downloadPicture streams the URL into
 * pictureFile and reports each stage through handler messages 0 to 3. The handler was created when
 * the popup was built, so those messages are handled on the constructing thread, away from the
 * download. showPicture decodes the finished file into the image view.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.log.CrashHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Full-screen preview of a picture: downloads it into the image cache with a progress bar and
 * shows it when it is there. Back closes it.
 */
public class PicturePreviewPopup extends PopupWindow {

	public interface OnPreviewDoneListener {
		void onLoadFinished();
	}

	final Context context;
	final String pictureUrl;
	final File pictureFile;
	final Handler handler;
	final ImageView pictureView;
	final View loadingView;
	final ProgressBar progressBar;
	final TextView progressText;
	/**
	 * Filled from getContentLength, which is -1 when the server gives no length.
	 */
	int totalSize;
	long startTime;

	public PicturePreviewPopup(Context context, String pictureUrl) {
		// Fills the screen and is focusable, so it takes key events such as back.
		super(LayoutInflater.from(context).inflate(R.layout.dlg_picture_preview, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		this.context = context;
		this.pictureUrl = pictureUrl;
		// The same URL always maps to the same file name, and each new download overwrites it.
		pictureFile = new File(StoragePaths.imageCacheDir, "preview_" + pictureUrl.hashCode());
		// A Handler binds to the looper of the thread that creates it, so messages from the load
		// thread are handled on the thread that built this popup.
		handler = new PicturePreviewHandler(this);
		View view = getContentView();
		pictureView = (ImageView) view.findViewById(R.id.picture_preview_image);
		loadingView = view.findViewById(R.id.picture_preview_loading);
		progressBar = (ProgressBar) view.findViewById(R.id.picture_preview_progress);
		progressText = (TextView) view.findViewById(R.id.picture_preview_progress_text);
		// On older Android versions a PopupWindow needs a background drawable before back or an
		// outside touch will dismiss it; this one is opaque black.
		setBackgroundDrawable(new ColorDrawable(0xFF000000));
	}

	/** Opens over parent and starts the download. */
	public void show(View parent) {
		showAtLocation(parent, Gravity.CENTER, 0, 0);
		// The download runs on its own thread, so show() returns at once.
		new PicturePreviewLoadThread(this).start();
	}

	/**
	 * On the load thread: messages 0 (size known), 1 (bytes so far in arg1), 2 (done), 3 (failed).
	 */
	void downloadPicture() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(pictureUrl).openConnection();
			// Message 0 goes out as soon as the length is known, before any byte is read.
			totalSize = connection.getContentLength();
			handler.sendEmptyMessage(0);
			// Creates the cache directory if it does not exist yet.
			pictureFile.getParentFile().mkdirs();
			InputStream in = connection.getInputStream();
			try {
				OutputStream out = new FileOutputStream(pictureFile);
				try {
					byte[] buffer = new byte[8192];
					int loaded = 0;
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
						loaded += n;
						// arg1 is the running total, not the chunk size: reads of 8192 and then
						// 3000 bytes send 8192 and then 11192.
						handler.obtainMessage(1, loaded, 0).sendToTarget();
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			// Sent only after both streams are closed, so the file is complete when it is decoded.
			handler.sendEmptyMessage(2);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			handler.sendEmptyMessage(3);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	void showPicture() {
		// decodeFile returns null for a file it cannot decode, which leaves the view without a
		// picture.
		pictureView.setImageBitmap(BitmapFactory.decodeFile(pictureFile.getPath()));
	}
}
