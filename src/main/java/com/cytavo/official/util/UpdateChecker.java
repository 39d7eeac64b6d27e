package com.cytavo.official.util;

import android.content.Context;
import android.view.View;

import com.cytavo.official.widget.VersionUpdateDialog;

/**
 * Tells the user that this version can't show a message and names the version installed.
 */
public class UpdateChecker {
	private final Context context;

	public UpdateChecker(Context context) {
		this.context = context;
	}

	/** Shows the prompt; listener, when given, runs on its button, else the button closes it. */
	public void checkUpdate(View.OnClickListener listener) {
		VersionUpdateDialog dialog = new VersionUpdateDialog(context);
		dialog.setTitleText("版本更新");
		dialog.setContentText("当前版本" + AppInfo.getVersionName(context) + "无法显示这条消息，请升级到最新版本");
		dialog.setOkButton("知道了", listener != null ? listener : new DismissClick(dialog));
		dialog.show();
	}

	private static class DismissClick implements View.OnClickListener {
		final VersionUpdateDialog dialog;

		DismissClick(VersionUpdateDialog dialog) {
			this.dialog = dialog;
		}

		public void onClick(View v) {
			dialog.dismiss();
		}
	}
}
