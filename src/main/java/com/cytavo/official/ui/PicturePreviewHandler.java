/*
 * Applies a picture download's progress to the preview popup on the handler's thread. Message 0
 * sizes the progress bar and starts timing, 1 reports the bytes received in arg1, 2 shows the
 * picture, and 3 hides the loading view with an error toast.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.util.AppLogger;

class PicturePreviewHandler extends Handler {

	final PicturePreviewPopup popup;

	PicturePreviewHandler(PicturePreviewPopup pPopup) {
		popup = pPopup;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// 文件大小
				AppLogger.logVerbose("PicturePreviewPopup", "totle size:" + popup.totalSize);
				popup.progressBar.setMax(popup.totalSize);
				popup.startTime = System.currentTimeMillis();
				break;
			case 1:
				// 更新进度
				popup.progressBar.setProgress(msg.arg1);
				// Uses integer arithmetic: with arg1 = 51200 and totalSize = 204800 the log shows
				// 25% and the text reads 50k/200K.
				AppLogger.logVerbose("PicturePreviewPopup", "loading-->:" + msg.arg1 * 100 / popup.totalSize + "%" + "      " + msg.arg1);
				popup.progressText.setText(msg.arg1 / 1024 + "k/" + popup.totalSize / 1024 + "K");
				break;
			case 2:
				// 完成
				popup.showPicture();
				popup.loadingView.setVisibility(View.GONE);
				// Elapsed time is measured from startTime, which only case 0 sets.
				AppLogger.logVerbose("time_cost", (System.currentTimeMillis() - popup.startTime) + " ");
				break;
			case 3:
				popup.loadingView.setVisibility(View.GONE);
				Toast.makeText(popup.context, popup.context.getString(R.string.download_error), Toast.LENGTH_SHORT).show();
				break;
		}
		super.handleMessage(msg);
	}

}
