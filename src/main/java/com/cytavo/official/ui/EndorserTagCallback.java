/*
 * Receives one page of endorsers for a tag, stores it on the activity, shows it, and advances the
 * page counter that RefreshListener reads for the next load.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.EndorserTagListResponseBean;
import com.cytavo.official.http.ResponseHandler;

class EndorserTagCallback extends
		ResponseHandler<EndorserTagListResponseBean> {
	final ProfilesActivity activity;

	EndorserTagCallback(ProfilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(EndorserTagListResponseBean result) {
		if (result != null && result.code == 0 && result.data != null) {
			// On the last page the counter stays put, so a further refresh requests that same page
			// again.
			if (!result.data.isLastPage) {
				activity.endorserPage += 1;
			}

			activity.endorserData = result.data;

			activity.showEndorsers();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.closeLoadingDialog();
	}

}
