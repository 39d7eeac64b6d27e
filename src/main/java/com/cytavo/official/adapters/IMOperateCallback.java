/*
 * Handles the server response to an IM operation. A code of 0 opens WebViewActivity with the
 * adapter's keyword as the URL and the share button off, but only when the keyword is not blank;
 * any other code toasts data.data.msg when data.data is present.
 */
package com.cytavo.official.adapters;

import android.app.Activity;
import android.content.Intent;

import com.cytavo.official.bean.IMOperateResponseBean;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;

class IMOperateCallback extends ResponseHandler<IMOperateResponseBean> {
	final MessageAdapter adapter;

	IMOperateCallback(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSuccess(IMOperateResponseBean data) {
		int code = data.code;

		switch (code) {
			case 0:
				if (!TextUtil.isBlank(this.adapter.keyword)) {
					Intent intent = new Intent(this.adapter.context, WebViewActivity.class);
					intent.putExtra("url", this.adapter.keyword);
					// The context is cast to Activity, so the adapter must hold an Activity
					// context for this path.
					intent.putExtra("hasShareBtn", false);
					((Activity) this.adapter.context).startActivity(intent);
				}
				break;
			default:
				if (data.data != null) {
					ToastUtil.showToast(adapter.context, data.data.msg);
				}
				break;
		}
	}

	/**
	 * Text messages and completion are ignored; only onSuccess acts.
	 */
	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onComplete() {

	}
}
