/*
 * Handles the filter-list reply for a ChanceSwitchConditionUI. On success it rebuilds the owner's
 * filterList with only filters of type 0, 1 or 5. It takes totalCount from the filter whose id
 * equals the selected filterId, then redraws the count and filter views on the UI thread. Each
 * callback closes the loading dialog when showLoading is true, unless parsing throws first.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;

/**
 * 
 * 过滤器列表接口的回调数据
 * 
 */
class FilterListCallback extends MessageDispatcher {

	final ChanceSwitchConditionUI owner;
	private final boolean showLoading;

	FilterListCallback(ChanceSwitchConditionUI owner, boolean showLoading) {
		this.owner = owner;
		this.showLoading = showLoading;
	}

	@Override
	public void onNoNetwork() {
		if (showLoading) {
			owner.closeLoadingDialog();
		}
	}

	@Override
	public void onError(RequestException e) {
		if (showLoading) {
			owner.closeLoadingDialog();
		}
	}

	@Override
	public void onSuccess(String json) {
		try {
			ArrayList<MessageIndexBean> filterList = JsonUtil
					.parseMessageIndexList(json);
			if (filterList != null && filterList.size() > 0) {
				owner.filterList = new ArrayList<MessageIndexBean>();
				// filterFound turns true only if the selected filterId is among the kept filters;
				// otherwise totalCount keeps its previous value.
				owner.filterFound = false;
				for (MessageIndexBean bean : filterList) {
					// 只保留类型为0、1、5的过滤器
					if (bean.getFilterInfo().getFilterType() == 0
							|| bean.getFilterInfo().getFilterType() == 1
							|| bean.getFilterInfo().getFilterType() == 5) {
						owner.filterList.add(bean);
						if (owner.filterId == bean.getFilterInfo().getFilterId()) {
							owner.totalCount = bean.getTotalCount();
							owner.filterFound = true;
						}
					}
				}
				owner.runOnUiThread(new FilterListReloadRunnable(this));
			} else {
				// A null or empty reply leaves filterList null and skips the view refresh.
				owner.filterList = null;
			}
			if (showLoading) {
				owner.closeLoadingDialog();
			}
		} catch (Exception e) {
			e.printStackTrace();
			CrashHandler.saveCrashLog(e);
		}
	}

	@Override
	public void onResponse(String json) {
		if (showLoading) {
			owner.closeLoadingDialog();
		}
	}
}
