package com.cytavo.official.adapters;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.XingAppraiseResponseBean;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.widget.ToastUtil;

/**
 * The answer to an appraisal invitation tapped in a chat: shows the server's message.
 */
class AppraiseResultCallback extends ResponseHandler<XingAppraiseResponseBean> {
	final MessageAdapter.AdvantageAppraiseSpan span;

	AppraiseResultCallback(MessageAdapter.AdvantageAppraiseSpan span) {
		this.span = span;
	}

	@Override
	public void onSuccess(XingAppraiseResponseBean response) {
		if (response != null && response.msg != null) {
			ToastUtil.showToast(CytavoApp.getInstance(), response.msg);
		}
	}
}
