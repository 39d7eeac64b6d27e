/*
 * Turns results posted to the About screen's handler into UI updates on its looper. When what is 1
 * it shows the R.string.qingliwanbi toast and resets the shown cache size, when what is 2 it shows
 * the R.string.qinglishibai toast, and any other code changes nothing.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

class AboutUiHandler extends Handler {
	final AboutUI aboutUi;

	AboutUiHandler(final AboutUI ui) {
		aboutUi = ui;
	}

	@Override
	public void handleMessage(Message message) {
		try {
			switch (message.what) {
				case 1 :
					Toast.makeText(
							aboutUi.context,
							aboutUi.context.getResources().getString(
									R.string.qingliwanbi), Toast.LENGTH_SHORT)
							.show();
					// The label and the static AboutUI.cacheSize are reset together so they stay
					// in step.
					aboutUi.cacheSizeText.setText("0k");
					AboutUI.cacheSize = 0L;
					break;
				case 2 :
					Toast.makeText(
							aboutUi.context,
							aboutUi.context.getResources().getString(
									R.string.qinglishibai), Toast.LENGTH_SHORT)
							.show();
					break;
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
		super.handleMessage(message);
	}

}
