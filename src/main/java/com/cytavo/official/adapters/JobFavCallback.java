package com.cytavo.official.adapters;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;

/**
 * Applies a successful job favourite toggle and redraws the list.
 */
class JobFavCallback extends ResponseHandler<BaseResponseBean> {
	final JobFavClickListener parent;

	JobFavCallback(JobFavClickListener l) {
		this.parent = l;
	}

	@Override
	public void onMessage(String message) {

		super.onMessage(message);
	}

	@Override
	public void onSuccess(BaseResponseBean response) {
		if (response.code == 0) {
			// Writes to the row at selectedPosition the inverse of the listener's captured job,
			// not the inverse of that row's own flag.
			parent.adapter.jobs.get(parent.adapter.selectedPosition).isFav = !parent.job.isFav;
			parent.adapter.notifyDataSetChanged();
		}
		super.onSuccess(response);
	}
}
