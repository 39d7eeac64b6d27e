/*
 * DissCommentsCallback runs this on the UI thread for reply code 100. It closes the comment list's
 * loading dialog, then shows the comment-blacklist toast.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class DissCommentsBlacklistToast implements Runnable {

	final DissCommentsCallback outer;

	DissCommentsBlacklistToast(DissCommentsCallback outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.ui.closeLoadingDialog();
		ToastUtil.showToast(
				outer.ui.context,
				outer.ui.context.getResources().getString(
						R.string.comment_in_blacklist));
	}
}
