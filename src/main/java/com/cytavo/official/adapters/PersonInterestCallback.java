package com.cytavo.official.adapters;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;

class PersonInterestCallback extends ResponseHandler<BaseResponseBean> {
	final PersonInterestClickListener parent;

	PersonInterestCallback(PersonInterestClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onMessage(String message) {
		super.onMessage(message);
	}

	@Override
	public void onSuccess(BaseResponseBean response) {
		if (response.code == 0) {
			// Sets isFollowed to 1 rather than toggling it, which matches the one-way interest
			// button. The row is the listener's captured person.
			parent.person.isFollowed = 1;
			parent.adapter.notifyDataSetChanged();
		}
		super.onSuccess(response);
	}

}
