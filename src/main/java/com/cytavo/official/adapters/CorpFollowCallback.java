package com.cytavo.official.adapters;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;

/**
 * Applies a successful follow toggle and redraws the list.
 */
class CorpFollowCallback extends ResponseHandler<BaseResponseBean> {
	final CorpFollowClickListener parent;

	CorpFollowCallback(CorpFollowClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onMessage(String message) {

		super.onMessage(message);
	}

	@Override
	public void onSuccess(BaseResponseBean response) {
		if (response.code == 0) {
			// Inverts the flag of the corp captured by the listener that issued this request.
			parent.corp.isFollowed = !parent.corp.isFollowed;
			parent.adapter.notifyDataSetChanged();
		}
		super.onSuccess(response);
	}
}
