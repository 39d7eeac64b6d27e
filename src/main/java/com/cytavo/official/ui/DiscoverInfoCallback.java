package com.cytavo.official.ui;

import com.cytavo.official.bean.DiscoverInfoResponseBean;
import com.cytavo.official.http.ResponseHandler;

/**
 * Shows the banners and fixed entries of the discover page.
 */
class DiscoverInfoCallback extends ResponseHandler<DiscoverInfoResponseBean> {
	final DiscoverUI ui;

	DiscoverInfoCallback(DiscoverUI ui) {
		this.ui = ui;
	}

	@Override
	public void onSuccess(DiscoverInfoResponseBean bean) {
		if (bean != null && bean.code == 0) {
			ui.showInfo(bean);
		}
	}
}
