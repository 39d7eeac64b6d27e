/*
 * Runs on the handler's looper and turns submit messages into UI work: 2012 shows a saved toast,
 * broadcasts a profile-change action and finishes; 2013 toasts the message text; 2014 and 2015
 * show and clear a loading dialog held on the activity.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

class IntroduceMyselfHandler extends Handler {

	final IntroduceMyselfUI activity;
	
	IntroduceMyselfHandler (IntroduceMyselfUI activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2012: // submit succeeded
			ToastUtil.makeToast(activity.context,
					activity.getString(R.string.user_info_save_succuss)).show();

			Intent intent = new Intent();
			intent.setAction("change_profileinfo_Send");
			// Other components listening for this action are told the profile changed; it is sent
			// before finish while the activity is still alive.
			activity.sendBroadcast(intent);

			activity.finish();
			break;
		case 2013: // submit failed
			ToastUtil.makeToast(activity.context, (String) msg.obj).show();
			break;
		case 2014: // show the submitting dialog
			String message = (String) msg.obj;
			// The dialog is created on first use and reused, so repeated 2014 messages only update
			// its text.
			if (activity.loadingDialog == null) {
				activity.loadingDialog = new LoadingDialog(activity);
			}
			activity.loadingDialog.setMessage(message);
			activity.loadingDialog.show();
			break;
		case 2015: // dismiss the submitting dialog
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismissSafely();
				// Clearing the field makes the next 2014 build a fresh dialog.
				activity.loadingDialog = null;
			}

			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}

}
