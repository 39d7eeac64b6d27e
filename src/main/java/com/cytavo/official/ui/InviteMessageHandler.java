/*
 * Runs UI work for the invite screen, chosen by msg.what. The cases are a success toast followed
 * by finish, an error toast, showing or hiding a shared loading dialog, and a one-button prompt
 * dialog. Every message is then also passed to the base handler.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;

class InviteMessageHandler extends Handler {
	
	InviteMessageHandler(MyContactsInviteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 2012:
				ToastUtil.makeToast(activity.mContext, "邀请发送成功").show();
				activity.finish();
				break;
			case 2013:
				// msg.obj must be non-null here, because toString is called on it.
				Toast.makeText(activity.mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case 2014:
				String dialogMsg = (String) msg.obj;
				// The loading dialog is created lazily and reused while the field holds it.
				if (activity.progressDialog == null)
					activity.progressDialog = new LoadingDialog(activity);
				activity.progressDialog.setMessage(dialogMsg);
				activity.progressDialog.show();
				break;
			case 2015:
				if ((activity.progressDialog != null) && activity.progressDialog.isShowing()) {
					activity.progressDialog.dismissSafely();
					// The field is cleared after dismissal so the next show message builds a fresh
					// dialog. A dialog that exists but is not showing is kept.
					activity.progressDialog = null;
				}
				break;
			case 2016:
				// Failures while building the dialog are printed and saved through CrashHandler
				// instead of escaping the handler.
				try {
					final PositionDetailDialog dialog = new PositionDetailDialog(activity.mContext);
					dialog.setTitle(R.string.prompt);
					dialog.hideCancelAndDivider();
					dialog.setMsgText((String)msg.obj + "！");
					dialog.setOkButton("确定", false, new InviteDialogDismissListener(this, dialog));
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
					CrashHandler.saveCrashLog(e);
				}
				break;
		}
		
		super.handleMessage(msg);
	}
	
	final MyContactsInviteActivity activity;
}
