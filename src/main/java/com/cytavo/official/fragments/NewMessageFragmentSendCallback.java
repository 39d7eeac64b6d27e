/*
 * Handles the server reply to sending the selected conversations. Code 0 shows a success toast and
 * passes fragment.selectedConversations to removeConversations. Any other code toasts the server's
 * msg when data is present. The message and completion callbacks do nothing.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.IMOperateResponseBean;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.widget.ToastUtil;

class NewMessageFragmentSendCallback extends ResponseHandler<IMOperateResponseBean> {
	final NewMessageFragment fragment;

	NewMessageFragmentSendCallback(NewMessageFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onSuccess(IMOperateResponseBean result) {
		switch (result.code) {
			case 0:
				ToastUtil.showToast(fragment.context, "发送成功");
				// Removal happens only on code 0, so a failed send leaves the selection as it was.
				fragment.removeConversations(fragment.selectedConversations);
				break;
			default:
				if (result.data != null) {
					ToastUtil.showToast(fragment.context, result.data.msg);
				}
				break;
		}
	}

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onComplete() {

	}
}
