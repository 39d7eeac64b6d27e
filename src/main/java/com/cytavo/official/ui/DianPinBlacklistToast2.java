/*
 * DianPinCommentCallback runs this on the UI thread when the server answers code 100. It closes
 * the detail page's loading dialog and then shows the comment-blacklist toast.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class DianPinBlacklistToast2 implements Runnable {

	final DianPinCommentCallback outer;

	DianPinBlacklistToast2(DianPinCommentCallback outer) {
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
