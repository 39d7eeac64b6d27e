package com.cytavo.official.adapters;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;

/**
 * Applies a successful job favourite toggle and redraws the list.
 */
class JobFavCallback extends ResponseHandler<BaseResponseBean> {
	final JobFavClickListener parent;

	JobFavCallback(JobFavClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onMessage(String message) {

		super.onMessage(message);
	}

	@Override
	public void onSuccess(BaseResponseBean response) {
		if (response.code == 0) {
			// Toggles the flag of the job captured by the listener that issued this request.
			parent.job.isFav = !parent.job.isFav;
			parent.adapter.notifyDataSetChanged();
		}
		super.onSuccess(response);
	}
}
